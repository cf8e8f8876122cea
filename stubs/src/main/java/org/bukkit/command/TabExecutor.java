// Stand-in for the Bukkit API and a Minecraft server, written from the plug-in's calls.
package org.bukkit.command;

public interface TabExecutor extends TabCompleter, CommandExecutor {
}
