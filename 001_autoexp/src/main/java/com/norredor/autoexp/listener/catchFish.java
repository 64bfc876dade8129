/*
 * Listener for fishing that gives the event's experience straight to the player and sets the drop
 * to 0. It does nothing when the held item is null or experience is 0, when
 * toggle-features.fishing is off, or outside an enabled world. It also does nothing when the
 * player has neither the stored toggle nor autoexp.force. On versions newer than v1_8_R3, a
 * mending item in hand stops the transfer unless ignore-mending is true.
 */
package com.norredor.autoexp.listener;

import com.norredor.autoexp.AutoExp;
import com.norredor.autoexp.utils.ItemUtils;
import com.norredor.autoexp.utils.nms.Version;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.inventory.ItemStack;

public class catchFish implements Listener {
    private final AutoExp plugin;
    private final ItemUtils itemUtils;

    public catchFish(AutoExp plugin) {
        this.plugin = plugin;
        this.itemUtils = new ItemUtils(this.plugin);
    }

    @EventHandler
    public void onCatch(PlayerFishEvent event){
        Player p = event.getPlayer();
        // Any fish event worth 0 experience is dropped by the check below, so no separate check on
        // the fishing state is made.
        int exp = event.getExpToDrop();
        final ItemStack itemStack = itemUtils.getItemInHand(p);
        // Only null and zero are checked here; unlike block breaking, item meta is not required.
        if(itemStack == null || exp == 0){
            return;
        }
        if(this.plugin.getConfig().getBoolean("toggle-features.fishing")){
            if(!this.plugin.getApi().isEnabledWorld(p.getWorld().getName())){
                return;
            }
            if(this.plugin.getApi().getStatus(p) || p.hasPermission("autoexp.force")){
                // Up to v1_8_R3 there is no mending check, and the else branch always transfers.
                if(Version.getCurrentVersion().isNewer(Version.v1_8_R3)){
                    if(this.plugin.getConfig().getBoolean("ignore-mending")){
                        // {total} is read after giveExp, so it already counts exp; 50 before a
                        // catch worth 3 shows {total}=53.
                        p.giveExp(exp);
                        event.setExpToDrop(0);
                        // An empty received-exp template keeps the grant but sends no message.
                        if(!this.plugin.getMessages().getString("received-exp").isEmpty()){
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                                    this.plugin.getMessages().getString("received-exp")
                                            .replace("{total}", String.valueOf(p.getTotalExperience()))
                                            .replace("{reason}", "Fishing")
                                            .replace("{exp}", String.valueOf(exp))
                            ));
                        }
                    }else{
                        // A mending item in hand returns before giveExp, so the fishing orbs drop
                        // as usual.
                        if(itemUtils.hasMending(itemStack)){
                            return;
                        }
                        p.giveExp(exp);
                        event.setExpToDrop(0);
                        if(!this.plugin.getMessages().getString("received-exp").isEmpty()){
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                                    this.plugin.getMessages().getString("received-exp")
                                            .replace("{total}", String.valueOf(p.getTotalExperience()))
                                            .replace("{reason}", "Fishing")
                                            .replace("{exp}", String.valueOf(exp))
                            ));
                        }
                    }
                }else{
                    // This is the same grant and message as above, without the item check.
                    p.giveExp(exp);
                    event.setExpToDrop(0);
                    if(!this.plugin.getMessages().getString("received-exp").isEmpty()){
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                                this.plugin.getMessages().getString("received-exp")
                                        .replace("{total}", String.valueOf(p.getTotalExperience()))
                                        .replace("{reason}", "Fishing")
                                        .replace("{exp}", String.valueOf(exp))
                        ));
                    }
                }
            }
        }
    }
}
