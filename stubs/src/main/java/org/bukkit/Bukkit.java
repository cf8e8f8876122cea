// Stand-in for the Bukkit API and a Minecraft server, written from the plug-in's calls.
package org.bukkit;

import java.util.Collection;
import java.util.Locale;

import org.bukkit.entity.Player;

public final class Bukkit {

    /** The running server, set when it starts. */
    static Server server;

    private Bukkit() {
    }

    public static Server getServer() {
        return server;
    }

    public static Collection<Player> getOnlinePlayers() {
        return server.players.values();
    }

    /** The online player with that name, ignoring case, or null. */
    public static Player getPlayer(String name) {
        return server.players.get(name.toLowerCase(Locale.ROOT));
    }
}
