// Stand-in for the Bukkit API and a Minecraft server, written from the plug-in's calls.
package org.bukkit.plugin;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collection;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class PluginManager {

    private final Map<String, Plugin> plugins = new LinkedHashMap<>();

    /** Loads, without enabling, each plug-in whose plugin.yml is on the class path. */
    public Collection<Plugin> loadPlugins() throws IOException, ReflectiveOperationException {
        Enumeration<URL> descriptions = PluginManager.class.getClassLoader().getResources("plugin.yml");
        while (descriptions.hasMoreElements()) {
            try (InputStream in = descriptions.nextElement().openStream()) {
                Plugin plugin = JavaPlugin.load(new Yaml().load(in));
                plugins.put(plugin.getName(), plugin);
            }
        }
        return plugins.values();
    }

    /** The loaded plug-in with that plugin.yml name, or null. */
    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    public void enablePlugin(Plugin plugin) {
        System.out.println("Enabling " + plugin.getName());
        plugin.onEnable();
    }

    public void disablePlugin(Plugin plugin) {
        System.out.println("Disabling " + plugin.getName());
        plugin.onDisable();
    }
}
