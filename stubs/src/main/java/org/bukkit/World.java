// Stand-in for the Bukkit API and a Minecraft server, written from the plug-in's calls.
package org.bukkit;

/** The server keeps one World a name, so worlds compare by identity. */
public final class World {

    private final String name;

    World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
