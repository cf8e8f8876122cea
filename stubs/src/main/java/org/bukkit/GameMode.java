// Stand-in for the Bukkit API and a Minecraft server, written from the plug-in's calls.
package org.bukkit;

public enum GameMode {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
