/*
 * Gives the experience from breeding to the player who bred the animals, when that player's status
 * is on. It sets the event's experience to zero so that no orbs spawn, then sends received-exp
 * with the reason Breeding. AutoExp registers this listener only on versions newer than v1_10_R1.
 */
package com.norredor.autoexp.listener;

import com.norredor.autoexp.AutoExp;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityBreedEvent;

public class breedAnimal implements Listener {

    private final AutoExp plugin;

    public breedAnimal(AutoExp plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onBreed(EntityBreedEvent entityBreedEvent) {
        // Breeding without a player breeder is left alone
        if (!(entityBreedEvent.getBreeder() instanceof Player)) {
            return;
        }

        Player player = (Player)entityBreedEvent.getBreeder();
        // No zero check follows, so a breed that yields 0 XP still sends the message with exp 0.
        int dropped = entityBreedEvent.getExperience();

        // There is no held-item or mending check on this path; every breed by an opted-in player
        // is moved.
        if (plugin.getApi().getStatus(player)) {
            player.giveExp(dropped);
            entityBreedEvent.setExperience(0);

            player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("received-exp").replace("{total}", String.valueOf(player.getTotalExperience())).replace("{reason}", "Breeding").replace("{exp}", String.valueOf(dropped))));
        }
    }
}
