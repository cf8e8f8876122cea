// Stand-in for the Bukkit API and a Minecraft server, written from the plug-in's calls.
package org.bukkit;

public enum ChatColor {
    AQUA('b'), RED('c'), YELLOW('e');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00A7" + code;
    }
}
