/*
 * Listener that, when a thrown experience bottle lands, gives its experience to the player who
 * threw it and sets the bottle's experience to 0, so no orbs spawn. It requires
 * toggle-features.expbottle, an enabled world, and the thrower's stored toggle or autoexp.force.
 * It has no mending or version check.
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
    public void onThrow(ExpBottleEvent event){
        // The shooter may be a non-player source such as a dispenser, or null; both fail the
        // instanceof check next.
        ProjectileSource shooter = event.getEntity().getShooter();
        if(!(shooter instanceof Player)){
            return;
        }
        Player p = (Player) shooter;
        // There is no zero check here: a bottle worth 0 still sends the message with {exp}=0.
        int exp = event.getExperience();
        if(this.plugin.getConfig().getBoolean("toggle-features.expbottle")){
            if(!this.plugin.getApi().isEnabledWorld(p.getWorld().getName())){
                return;
            }
            if(this.plugin.getApi().getStatus(p) || p.hasPermission("autoexp.force")){
                    // {total} is read after giveExp; 30 before and a bottle worth 7 shows
                    // {total}=37.
                    p.giveExp(exp);
                    // Setting the bottle's experience to 0 after the grant keeps it from also
                    // spawning orbs.
                    event.setExperience(0);
                    // An empty template skips the message; the experience is still given.
                    if(!this.plugin.getMessages().getString("received-exp").isEmpty()){
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                                this.plugin.getMessages().getString("received-exp")
                                        .replace("{total}", String.valueOf(p.getTotalExperience()))
                                        .replace("{reason}", "Experience Bottle")
                                        .replace("{exp}", String.valueOf(exp))
                        ));
                    }
            }
        }
    }
}
