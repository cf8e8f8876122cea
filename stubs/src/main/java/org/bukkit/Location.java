// Stand-in for the Bukkit API and a Minecraft server, written from the plug-in's calls.
package org.bukkit;

public final class Location {

    private final World world;

    public Location(World world) {
        this.world = world;
    }

    public World getWorld() {
        return world;
    }
}
