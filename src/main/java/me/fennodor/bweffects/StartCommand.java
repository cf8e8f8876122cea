/*
 * Handles the bweffects command and its tab completion. apply gives an effect to every
 * survival-mode player in the sender's world, either at a fixed level through ConstantEffectSingle
 * or rising each minute through ProcEffectSingle. single gives one effect to one named player,
 * reload disables and re-enables the Invictools plugin, and anything else prints the static help
 * lines. Each effect runs as its own repeating task started by constructing those classes; the
 * executor keeps no handle on them and nothing here stops them.
 */
package me.fennodor.bweffects;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffectType;

public class StartCommand implements CommandExecutor, TabExecutor {

    /**
     * Set from the arguments of an apply or single call and read later in that same call; between
     * calls they hold the last command's values.
     */
    String Effect;
    int Level;
    int Multiplier = 1;
    int limit = 25;
    String worldName;
    /**
     * Looked up once when this executor is built in onEnable. Both reload branches test and use
     * this stored reference, so it stays null if Invictools was not registered then.
     */
    final Plugin Invictools = Bukkit.getServer().getPluginManager().getPlugin("Invictools");

    /**
     * Picks suggestions by how many arguments have been typed so far, building a fresh list on
     * each call. The list is empty when no case matches.
     */
    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {

        List<String> tabComplete = new ArrayList<>();

        if (args.length == 1){
            tabComplete.add("apply");
            tabComplete.add("list");
            tabComplete.add("single");
            tabComplete.add("help");
            tabComplete.add("reload");
        }

        else if (args.length == 2 && args[0].equalsIgnoreCase("apply") || (args.length == 2 && args[0].equalsIgnoreCase("single"))){
                // onCommand upper-cases the typed effect before getByName and refuses an unknown name.
                tabComplete.add(PotionEffectType.INVISIBILITY.getName());
                tabComplete.add(PotionEffectType.ABSORPTION.getName());
                tabComplete.add(PotionEffectType.BAD_OMEN.getName());
                tabComplete.add(PotionEffectType.BLINDNESS.getName());
                tabComplete.add(PotionEffectType.CONDUIT_POWER.getName());
                tabComplete.add(PotionEffectType.CONFUSION.getName());
                tabComplete.add(PotionEffectType.DAMAGE_RESISTANCE.getName());
                tabComplete.add(PotionEffectType.DOLPHINS_GRACE.getName());
                tabComplete.add(PotionEffectType.FAST_DIGGING.getName());
                tabComplete.add(PotionEffectType.FIRE_RESISTANCE.getName());
                tabComplete.add(PotionEffectType.GLOWING.getName());
                tabComplete.add(PotionEffectType.HARM.getName());
                tabComplete.add(PotionEffectType.HEAL.getName());
                tabComplete.add(PotionEffectType.HEALTH_BOOST.getName());
                tabComplete.add(PotionEffectType.HERO_OF_THE_VILLAGE.getName());
                tabComplete.add(PotionEffectType.HUNGER.getName());
                tabComplete.add(PotionEffectType.INCREASE_DAMAGE.getName());
                tabComplete.add(PotionEffectType.JUMP.getName());
                tabComplete.add(PotionEffectType.LEVITATION.getName());
                tabComplete.add(PotionEffectType.LUCK.getName());
                tabComplete.add(PotionEffectType.NIGHT_VISION.getName());
                tabComplete.add(PotionEffectType.POISON.getName());
                tabComplete.add(PotionEffectType.REGENERATION.getName());
                tabComplete.add(PotionEffectType.SATURATION.getName());
                tabComplete.add(PotionEffectType.SLOW.getName());
                tabComplete.add(PotionEffectType.SLOW_FALLING.getName());
                tabComplete.add(PotionEffectType.SLOW_DIGGING.getName());
                tabComplete.add(PotionEffectType.SPEED.getName());
                tabComplete.add(PotionEffectType.UNLUCK.getName());
                tabComplete.add(PotionEffectType.WATER_BREATHING.getName());
                tabComplete.add(PotionEffectType.WEAKNESS.getName());
                tabComplete.add(PotionEffectType.WITHER.getName());
            }

        else if (args.length == 3){
            // Offers the long forms for either subcommand; onCommand also accepts the short forms
            // c and p.
            tabComplete.add("constant");
            tabComplete.add("procedural");
        }

        else if (args.length == 4 && (args[2].equalsIgnoreCase("c") || args[2].equalsIgnoreCase("constant"))){
            // The angle-bracket text is sent as a suggestion next to 1, as a hint for the value.
            tabComplete.add("1");
            tabComplete.add("<effect level>");
        }

        else if (args.length == 4 && (args[2].equalsIgnoreCase("p") || args[2].equalsIgnoreCase("procedural"))) {
            tabComplete.add("1");
            tabComplete.add("<amount amplifier increases per minute>");
        }


        else if (args[0].equalsIgnoreCase("single") && args.length == 5) {

            // The fifth argument of single names the target, so the placeholder comes first,
            // followed by every online player's name.
            tabComplete.add("<player>");

            for (Player p : Bukkit.getOnlinePlayers()){
                tabComplete.add(p.getName());
            }
        }

        return tabComplete;
    }

    /**
     * Branches are tried from top to bottom and the first match wins. The method returns true on
     * every path, so Bukkit never shows the command's usage text.
     */
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // A sender needs one of the two permission nodes; without both, no other branch runs.
        if (!sender.hasPermission("Permissions.*") && !sender.hasPermission("fennodor.invictools")) {
            sender.sendMessage(ChatColor.RED + "You don't have permission to do this.");
        }

        else if (args.length > 3 && (args[0].equalsIgnoreCase("apply") || args[0].equalsIgnoreCase("single")) && PotionEffectType.getByName(args[1].toUpperCase(Locale.ROOT)) == null) {
            // Checked only with at least four arguments, the least any effect branch needs.
            // Shorter apply or single calls reach help or nothing without this check. The name is
            // matched upper-cased, so speed and SPEED are the same effect.
            sender.sendMessage(ChatColor.RED + "Unknown effect " + args[1]);
        }

        else if ((args.length > 0) && args[0].equalsIgnoreCase("apply")) {


            // apply with no effect, or with only an effect, prints help.
            if ((args.length == 1) || (args.length == 2)) {

                for (String s : helpmessages) {
                    sender.sendMessage(s);
                }
            }

            else if (!(sender instanceof Player)) {
                // Console and other non-player senders have no world to take targets from.
                sender.sendMessage(ChatColor.RED + "Only a player can apply effects to a world.");
            }

            else if (args.length >= 4 && (args[2].equalsIgnoreCase("c") || args[2].equalsIgnoreCase("constant"))){
                // Only a player sender reaches here. The sender's world picks the targets.
                Player player = (Player) sender;
                worldName = player.getLocation().getWorld().getName();
                Effect = args[1].toUpperCase(Locale.ROOT);
                // A non-numeric level makes parseInt throw NumberFormatException before any task
                // starts.
                Level = Integer.parseInt(args[3]);

                // Targets are chosen by world and survival mode at this moment only, so players
                // who enter later get no task. Running the command again starts a second task on
                // each player.
                for (Player p : Bukkit.getOnlinePlayers()){

                    if (p.getWorld().equals(player.getWorld()) && p.getGameMode().equals(GameMode.SURVIVAL)){
                        new ConstantEffectSingle(Effect, p, Level);
                    }
                }

                sender.sendMessage(ChatColor.YELLOW + "Applying effect " + ChatColor.AQUA + Effect + ChatColor.YELLOW + " at level " + ChatColor.AQUA + Level + ChatColor.YELLOW + " constantly in world " + ChatColor.AQUA + worldName);
            }

            else if ((args.length == 4 && args[2].equalsIgnoreCase("p")) || (args.length == 4 && args[2].equalsIgnoreCase("procedural"))) {

                // Unlike the constant branch, procedural needs exactly four arguments; a fifth
                // argument sends the call to the help lines below.
                Player player = (Player) sender;
                worldName = player.getLocation().getWorld().getName();
                // The multiplier is the amplifier step per minute: 3 gives amplifiers 0, 3, 6 and
                // so on.
                Multiplier = Integer.parseInt(args[3]);
                Effect = args[1].toUpperCase(Locale.ROOT);

                for (Player p : Bukkit.getOnlinePlayers()){

                    if (p.getWorld().equals(player.getWorld()) && p.getGameMode().equals(GameMode.SURVIVAL)){
                        new ProcEffectSingle(Effect, p, Multiplier);
                    }
                }

                sender.sendMessage(ChatColor.YELLOW + "Applying effect " + ChatColor.AQUA + Effect + ChatColor.YELLOW + " at a procedurally increasing level in world " + ChatColor.AQUA + worldName + ChatColor.YELLOW + " with a multiplier of " + ChatColor.AQUA + Multiplier);
            }

            else {

                // Reached when the third argument is neither a constant nor a procedural form, for
                // example apply SPEED x 2.
                for (String s : helpmessages) {
                    sender.sendMessage(s);
                }
            }
        }

        else if ((args.length > 0 && args[0].equalsIgnoreCase("single"))) {

                // single p takes the player from the fifth argument, or the fourth when no level is
                // given, and fixes the multiplier at 1. Other argument shapes under single send nothing.
                if (args.length >= 4 && (args[2].equalsIgnoreCase("p") || args[2].equalsIgnoreCase("procedural"))) {

                    Player player = Bukkit.getPlayer(args[args.length > 4 ? 4 : 3]);
                    if (player == null) {
                        sender.sendMessage(ChatColor.RED + "Player not found");
                        return true;
                    }
                    Effect = args[1].toUpperCase(Locale.ROOT);

                    sender.sendMessage(ChatColor.YELLOW + "You will now receive a level of " + ChatColor.AQUA + Effect + ChatColor.YELLOW + " every minute");

                    // With five arguments the fourth is not read; the amplifier still starts at 0
                    // and grows by 1 each minute.
                    new ProcEffectSingle(Effect, player, 1);
                }

                else if (args.length >= 5 && (args[2].equalsIgnoreCase("c") || args[2].equalsIgnoreCase("constant"))) {

                    // The target may be in any world; its task is tied to the world that player is
                    // in now, not the sender's world.
                    Player player = Bukkit.getPlayer(args[4]);
                    if (player == null) {
                        sender.sendMessage(ChatColor.RED + "Player not found");
                        return true;
                    }
                    Effect = args[1].toUpperCase(Locale.ROOT);
                    // Passed on as a one-based level; ConstantEffectSingle subtracts one to get
                    // the amplifier.
                    int level = Integer.parseInt(args[3]);

                    sender.sendMessage(ChatColor.YELLOW + "You will now receive a level of " + ChatColor.AQUA + Effect + ChatColor.YELLOW + " every minute");

                    new ConstantEffectSingle(Effect, player, level);
                }
            }



        else if (args.length > 0 && args[0].equalsIgnoreCase("reload") && Invictools == null) {
            sender.sendMessage(ChatColor.RED + "Invictools is not loaded");
        }

        else if (args.length > 0 && args[0].equalsIgnoreCase("reload")) {
            assert Invictools != null;
            // Runs the plugin's disable and then enable steps on the same plugin object.
            Bukkit.getServer().getPluginManager().disablePlugin(Invictools);
            Bukkit.getServer().getPluginManager().enablePlugin(Invictools);
            sender.sendMessage(ChatColor.AQUA + "invictools Reloaded");

        }
        else{
            // Covers no arguments, help, list and any unknown subcommand.
            for (String s : helpmessages){
                sender.sendMessage(s);
            }
        }

        return true;
    }

    /**
     * Filled by Bweffects.onEnable and read by every help branch. It is static, so all executor
     * instances share it.
     */
    public static List<String> helpmessages = new ArrayList<>();

    /**
     * In ticks, about 13.9 hours at 20 ticks a second. Both effect tasks refresh it every second,
     * so an effect runs out on its own only after its task stops.
     */
    public static  int duration = 999999;

}
