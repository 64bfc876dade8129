/*
 * Gives the experience from a thrown experience bottle to the player who threw it, when that
 * player's status is on. It zeroes the bottle's experience and sends received-exp with the reason
 * Experience Bottle.
 */
package com.norredor.autoexp.listener;

import com.norredor.autoexp.AutoExp;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ExpBottleEvent;
import org.bukkit.projectiles.ProjectileSource;

public class useBottle implements Listener {

    private final AutoExp plugin;

    public useBottle(AutoExp plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onThrow(ExpBottleEvent expBottleEvent) {
        ProjectileSource projectileSource = expBottleEvent.getEntity().getShooter();

        // A bottle fired by a dispenser, or one with a null shooter, fails this instanceof test
        // and is left alone.
        if (!(projectileSource instanceof Player)) {
            return;
        }

        Player player = (Player)projectileSource;
        int dropped = expBottleEvent.getExperience();
        if (plugin.getApi().getStatus(player)) {
            player.giveExp(dropped);
            // Zeroing the event's experience stops the bottle from also spawning orbs, so the
            // player does not get the same XP twice.
            expBottleEvent.setExperience(0);

            player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("received-exp").replace("{total}", String.valueOf(player.getTotalExperience())).replace("{reason}", "Experience Bottle").replace("{exp}", String.valueOf(dropped))));
        }
    }
}
