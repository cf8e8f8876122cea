/*
 * Reapplies a named effect to one player every second until their world name changes, like the
 * constant task. Here the amplifier starts at 0 and grows by the multiplier after every 60 runs.
 * Both counters live in this instance and are read and changed only by its own task.
 */
package me.fennodor.bweffects;

import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class ProcEffectSingle {

    int ticks = 0;
    int amplifier = 0;

    public ProcEffectSingle(final String effect, Player player, final int multiplier){

        String Worldname = player.getWorld().getName();

        new BukkitRunnable() {

            public void run() {
            if (!player.getWorld().getName().equals(Worldname)) {
                cancel();
            }
                else{

                player.addPotionEffect(new PotionEffect(Objects.requireNonNull(PotionEffectType.getByName(effect)), StartCommand.duration, amplifier, false, false));

                ticks++;

                // runs once a second, so the amplifier rises once a minute
                if(ticks % 60 == 0){
                    // With multiplier 2, runs 1 to 60 apply amplifier 0 and run 60 raises it to 2.
                    // Runs 61 to 120 then apply amplifier 2, shown in game as level III.
                    amplifier += multiplier;
                }
                }
            }
        }.runTaskTimer(Objects.requireNonNull(Bukkit.getServer().getPluginManager().getPlugin("Bweffects")), 0, 20);
    }
}
