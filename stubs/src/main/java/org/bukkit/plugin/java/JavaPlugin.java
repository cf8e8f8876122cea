// Stand-in for the Bukkit API and a Minecraft server, written from the plug-in's calls.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

    private String name;
    private final Map<String, PluginCommand> commands = new HashMap<>();

    /** Makes the plug-in that a plugin.yml describes: its main class, with its name and commands. */
    public static JavaPlugin load(Map<String, Object> description) throws ReflectiveOperationException {
        JavaPlugin plugin = Class.forName((String) description.get("main")).asSubclass(JavaPlugin.class)
                .getDeclaredConstructor().newInstance();
        plugin.name = (String) description.get("name");
        for (Object command : ((Map<?, ?>) description.getOrDefault("commands", Map.of())).keySet()) {
            plugin.commands.put((String) command, new PluginCommand());
        }
        return plugin;
    }

    @Override
    public String getName() {
        return name;
    }

    /** The command that plugin.yml declares under that name, or null. */
    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    @Override
    public void onEnable() {
    }

    @Override
    public void onDisable() {
    }
}
