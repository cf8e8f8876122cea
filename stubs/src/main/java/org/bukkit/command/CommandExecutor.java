// Stand-in for the Bukkit API and a Minecraft server, written from the plug-in's calls.
package org.bukkit.command;

public interface CommandExecutor {

    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
