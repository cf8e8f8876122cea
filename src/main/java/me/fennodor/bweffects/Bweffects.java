/*
 * Registers one StartCommand as the handler of the bweffects command when the plugin is enabled,
 * then fills the static help lines that handler sends for help and for unmatched input.
 */
package me.fennodor.bweffects;

import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bweffects extends JavaPlugin {

    @Override
    public void onEnable() {
        // One executor instance serves every use of the command, so its per-command fields carry
        // over from one call to the next.
        getCommand("bweffects").setExecutor(new StartCommand());

        StartCommand.helpmessages.add(" ");
        StartCommand.helpmessages.add("Bedwars Effects by Bramwell. Activate in game world.");
        StartCommand.helpmessages.add("Constant effect " + ChatColor.YELLOW + "/bweffects apply <effect> constant [level]");
        StartCommand.helpmessages.add("Procedural effect " + ChatColor.YELLOW + "/bweffects apply <effect> procedural [multiplier]");
        StartCommand.helpmessages.add("Random Effect: " + ChatColor.YELLOW + "/invictools randomeffect [amplifier randomizer limit]");
        StartCommand.helpmessages.add("Single effect " + ChatColor.YELLOW + "/bweffects single <effect> p/c <level> <Player>");
        StartCommand.helpmessages.add("This page: " + ChatColor.YELLOW + "/bweffects help");
    }

    @Override
    public void onDisable() {
    }
}
