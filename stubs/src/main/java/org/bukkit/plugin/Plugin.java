// Stand-in for the Bukkit API and a Minecraft server, written from the plug-in's calls.
package org.bukkit.plugin;

public interface Plugin {

    String getName();

    void onEnable();

    void onDisable();
}
