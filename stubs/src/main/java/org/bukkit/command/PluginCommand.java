// Stand-in for the Bukkit API and a Minecraft server, written from the plug-in's calls.
package org.bukkit.command;

import java.util.List;

/** A command that a plugin.yml declares, served by its executor. */
public final class PluginCommand extends Command {

    private CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        return executor.onCommand(sender, this, label, args);
    }

    /** An executor that is also a TabCompleter completes the command too. */
    public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
        return ((TabCompleter) executor).onTabComplete(sender, this, alias, args);
    }
}
