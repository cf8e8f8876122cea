// Stand-in for the Bukkit API and a Minecraft server, written from the plug-in's calls.
package org.bukkit.command;

/** Anyone who can run a command; the console and ops have every permission, others none. */
public class CommandSender {

    private final String name;
    private final boolean op;

    public CommandSender(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    public String getName() {
        return name;
    }

    public boolean hasPermission(String permission) {
        return op;
    }

    /** Printed on a line of its own, after the sender's name. */
    public void sendMessage(String message) {
        System.out.println(name + ": " + message);
    }
}
