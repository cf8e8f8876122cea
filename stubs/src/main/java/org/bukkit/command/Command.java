// Stand-in for the Bukkit API and a Minecraft server, written from the plug-in's calls.
package org.bukkit.command;

/** A command that a plug-in's executor is handed. */
public abstract class Command {
}
