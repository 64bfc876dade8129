/*
 * Listener that, when a player takes output from a furnace, gives that extraction's experience
 * directly to the player and sets the event's drop to 0. It requires toggle-features.smelting, an
 * enabled world, and the stored toggle or autoexp.force. There is no version or mending check.
 */
package com.norredor.autoexp.listener;

import com.norredor.autoexp.AutoExp;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.FurnaceExtractEvent;

public class smeltItem implements Listener {
    private final AutoExp plugin;

    public smeltItem(AutoExp plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onSmelt(FurnaceExtractEvent event){
        Player p = event.getPlayer();
        // Read before the drop is zeroed below, so it holds the original amount.
        int exp = event.getExpToDrop();
        if(this.plugin.getConfig().getBoolean("toggle-features.smelting")){
            // Furnaces in worlds missing from enabled-worlds keep their normal drop.
            if(!this.plugin.getApi().isEnabledWorld(p.getWorld().getName())){
                return;
            }
            if(this.plugin.getApi().getStatus(p) || p.hasPermission("autoexp.force")){
                    // giveExp and setExpToDrop(0) run even when exp is 0; only the message depends
                    // on the amount.
                    p.giveExp(exp);
                    event.setExpToDrop(0);
                    // Taking items worth 0 experience sends no message, while an extraction worth
                    // 3 sends one with {exp}=3.
                    if(exp > 0){
                        // An empty received-exp template turns off the message but not the grant.
                        if(!this.plugin.getMessages().getString("received-exp").isEmpty()){
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                                    this.plugin.getMessages().getString("received-exp")
                                            .replace("{total}", String.valueOf(p.getTotalExperience()))
                                            .replace("{reason}", "Smelting")
                                            .replace("{exp}", String.valueOf(exp))
                            ));
                        }
                    }
            }
        }
    }
}
