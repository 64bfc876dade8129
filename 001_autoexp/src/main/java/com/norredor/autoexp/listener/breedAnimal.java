/*
 * Listener that gives a breeding event's experience directly to the player who bred the animals
 * and sets the event's experience to 0. It requires toggle-features.breeding, an enabled world,
 * and the player's stored toggle or autoexp.force. It has no held-item, version or mending check.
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

    public breedAnimal(AutoExp plugin){
        this.plugin = plugin;
    }

    @EventHandler
    public void onBreed(EntityBreedEvent event){
        // A breeder that is not a player, or is null, fails instanceof and leaves the event
        // untouched.
        if(!(event.getBreeder() instanceof Player)){
            return;
        }
        Player p = (Player) event.getBreeder();
        // There is no zero check here: with exp 0, the player still gets the received-exp message
        // showing {exp}=0.
        int exp = event.getExperience();
        if(this.plugin.getConfig().getBoolean("toggle-features.breeding")) {
            if(!this.plugin.getApi().isEnabledWorld(p.getWorld().getName())){
                return;
            }
            if (this.plugin.getApi().getStatus(p) || p.hasPermission("autoexp.force")) {
                p.giveExp(exp);
                // Zeroing the event after giveExp keeps orbs from also spawning, so the experience
                // is counted once.
                event.setExperience(0);
                // An empty template skips the message but not the grant.
                if(!this.plugin.getMessages().getString("received-exp").isEmpty()){
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                            this.plugin.getMessages().getString("received-exp")
                                    .replace("{total}",  String.valueOf(p.getTotalExperience()))
                                    .replace("{reason}", "Breeding")
                                    .replace("{exp}", String.valueOf(exp))
                    ));
                }
            }
        }
    }
}
