// Stand-in for the Invictools plug-in, which /bweffects reload disables and enables; it does nothing else.
package invictools;

import org.bukkit.plugin.java.JavaPlugin;

public final class Invictools extends JavaPlugin {
}
