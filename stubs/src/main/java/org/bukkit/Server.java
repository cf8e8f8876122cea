// Stand-in for the Bukkit API and a Minecraft server, written from the plug-in's calls.
package org.bukkit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scheduler.BukkitRunnable;

/** Loads the plug-ins on the class path, then takes the README's lines from standard input until it ends. */
public final class Server {

    /** Online players by lower-case name. */
    final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, World> worlds = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final CommandSender console = new CommandSender("CONSOLE", true);
    private final List<Task> tasks = new ArrayList<>();
    private Collection<Plugin> plugins;
    private long currentTick;

    private record Task(BukkitRunnable runnable, long first, long period) {
    }

    /**
     * Unlike Bukkit, where Server is an interface that the game implements, this class has a main
     * loop. Each stdin line joins or moves a player, runs ticks, prints effects, asks for tab
     * completion or runs a command, and a RuntimeException from a line is printed while later
     * lines still run.
     */
    public static void main(String[] args) throws IOException, ReflectiveOperationException {
        Server server = new Server();
        Bukkit.server = server;
        server.plugins = server.pluginManager.loadPlugins();
        for (Plugin plugin : server.plugins) {
            server.pluginManager.enablePlugin(plugin);
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                server.execute(line);
            } catch (RuntimeException e) {
                System.out.println(e);
            }
        }
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /** Runs the task first after delay ticks (the next tick for 0), then every period ticks. */
    public void schedule(BukkitRunnable runnable, long delay, long period) {
        tasks.add(new Task(runnable, currentTick + Math.max(delay, 1), period));
    }

    private void execute(String line) {
        String[] words = line.split(" ");
        switch (words[0]) {
            case "join" -> {
                GameMode mode = GameMode.valueOf(words[3].toUpperCase(Locale.ROOT));
                Player player = players.computeIfAbsent(words[1].toLowerCase(Locale.ROOT),
                        name -> new Player(words[1], words.length > 4 && words[4].equals("op")));
                player.setWorld(worlds.computeIfAbsent(words[2], World::new));
                player.setGameMode(mode);
            }
            case "tick" -> {
                for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                    tick();
                }
            }
            case "effects" -> {
                Collection<PotionEffect> effects = online(words[1]).getActivePotionEffects();
                if (effects.isEmpty()) {
                    System.out.println("no effects");
                }
                for (PotionEffect effect : effects) {
                    System.out.println(effect.getType().getName() + " amplifier " + effect.getAmplifier());
                }
            }
            case "tab" -> {
                String[] typed = typed(line.substring(4), -1);
                String[] args = Arrays.copyOfRange(typed, 2, typed.length);
                System.out.println(String.join(", ", command(typed[1]).tabComplete(sender(typed[0]), typed[1], args)));
            }
            default -> {
                String[] typed = typed(line, 0);
                command(typed[1]).execute(sender(typed[0]), typed[1], Arrays.copyOfRange(typed, 2, typed.length));
            }
        }
    }

    /** Splits "NAME /COMMAND ARGS…" into the sender's name ("" for the console), the command and its arguments. */
    private static String[] typed(String line, int limit) {
        int slash = line.indexOf(" /") + 1;
        if (!line.startsWith("/", slash)) {
            throw new IllegalArgumentException("Unknown input: " + line);
        }
        return (line.substring(0, Math.max(slash - 1, 0)) + " " + line.substring(slash + 1)).split(" ", limit);
    }

    private CommandSender sender(String name) {
        return name.isEmpty() ? console : online(name);
    }

    private Player online(String name) {
        Player player = Bukkit.getPlayer(name);
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    private PluginCommand command(String label) {
        for (Plugin plugin : plugins) {
            PluginCommand command = ((JavaPlugin) plugin).getCommand(label);
            if (command != null) {
                return command;
            }
        }
        throw new IllegalArgumentException("Unknown command /" + label);
    }

    /** One game tick: runs each task that is due; an exception is printed and the others go on. */
    private void tick() {
        currentTick++;
        // The loop goes over a copy, so a task that schedules or cancels tasks does not disturb
        // it; tasks added during a tick wait for the next one.
        for (Task task : new ArrayList<>(tasks)) {
            if (currentTick >= task.first && (currentTick - task.first) % task.period == 0
                    && !task.runnable.isCancelled()) {
                try {
                    task.runnable.run();
                } catch (RuntimeException e) {
                    System.out.println(e);
                }
            }
        }
        tasks.removeIf(task -> task.runnable.isCancelled());
    }
}
