/*
 * Starts a repeating task that reapplies one named potion effect to one player every 20 ticks,
 * from the first tick. It stops once the player's world name differs from the one captured when
 * the task began.
 */
package me.fennodor.bweffects;

import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class ConstantEffectSingle {

    public ConstantEffectSingle(final String effect, Player player, int level){

        String Worldname = player.getWorld().getName();

        new BukkitRunnable() {

            public void run() {
            if (!player.getWorld().getName().equals(Worldname)) {
                cancel();
            }
                else{
                    // Levels are one-based and amplifiers zero-based, so level 3 becomes amplifier
                    // 2. Each run resets the long duration, so the effect does not lapse while the
                    // task runs.
                    player.addPotionEffect(new PotionEffect(Objects.requireNonNull(PotionEffectType.getByName(effect)) ,StartCommand.duration, level - 1, false, false));
                }
            }
        }.runTaskTimer(Objects.requireNonNull(Bukkit.getServer().getPluginManager().getPlugin("Bweffects")), 0, 20);
    }
}
