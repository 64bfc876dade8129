/*
 * Listener that transfers a dead entity's dropped experience to its killer. The message names the
 * reason PvP when the victim is a player and PvE otherwise. It requires a player killer,
 * toggle-features.killing-mobs, an enabled world, and the killer's stored toggle or autoexp.force.
 * Only the mending branch (newer than v1_8_R3 with ignore-mending false) looks at the held item: a
 * null stack, missing meta, 0 experience or a mending item leaves the drop untouched. The other
 * two branches transfer and send the message even when experience is 0.
 */
package com.norredor.autoexp.listener;

import com.norredor.autoexp.AutoExp;
import com.norredor.autoexp.utils.ItemUtils;
import com.norredor.autoexp.utils.nms.Version;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

public class mobKill implements Listener {

    private final AutoExp plugin;
    private final ItemUtils itemUtils;

    public mobKill(AutoExp plugin){
        this.plugin = plugin;
        this.itemUtils = new ItemUtils(this.plugin);
    }


    @EventHandler
    public void onKill(EntityDeathEvent event){
        // getKiller is null unless a player killed the entity, and the check below returns on
        // that.
        Player p = event.getEntity().getKiller();
        // Read before setDroppedExp changes it, so this keeps the original amount for the grant
        // and {exp}.
        int exp = event.getDroppedExp();
        if(p == null){
            return;
        }
        // When the killing-mobs switch is false, no kill is handled.
        if(this.plugin.getConfig().getBoolean("toggle-features.killing-mobs")){
            if(!this.plugin.getApi().isEnabledWorld(p.getWorld().getName())){
                return;
            }
            // autoexp.force transfers even when the killer's stored toggle is false or unset.
            if(this.plugin.getApi().getStatus(p) || p.hasPermission("autoexp.force")){
                // Newer servers split on ignore-mending; v1_8_R3 and older go to the last branch
                // with no item check.
                if(Version.getCurrentVersion().isNewer(Version.v1_8_R3)){
                if(this.plugin.getConfig().getBoolean("ignore-mending")){
                    // {total} is read after giveExp; a killer at 200 who gets 5 from a mob sees
                    // {total}=205 and {exp}=5.
                    p.giveExp(exp);
                    // Zeroing the drop after the grant keeps the orbs from also spawning at the
                    // body.
                    event.setDroppedExp(0);
                    // The victim's type sets the reason: a player victim gives PvP, any other
                    // entity gives PvE.
                    if(event.getEntity() instanceof Player){
                        // An empty received-exp template skips the message while the grant still
                        // happens.
                        if(!this.plugin.getMessages().getString("received-exp").isEmpty()){
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                                    this.plugin.getMessages().getString("received-exp")
                                            .replace("{total}", String.valueOf(p.getTotalExperience()))
                                            .replace("{reason}", "PvP")
                                            .replace("{exp}", String.valueOf(exp))

                            ));
                        }
                    }else{
                        if(!this.plugin.getMessages().getString("received-exp").isEmpty()){
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                                    this.plugin.getMessages().getString("received-exp")
                                            .replace("{total}", String.valueOf(p.getTotalExperience()))
                                            .replace("{reason}", "PvE")
                                            .replace("{exp}", String.valueOf(exp))

                            ));
                        }
                    }
                }else{
                    // The held item is fetched only in this branch; the other branches never look
                    // at it.
                    final ItemStack itemStack = itemUtils.getItemInHand(p);
                    // A null item, missing meta or 0 experience returns before any change, so the
                    // drop stays as it is.
                    if(itemStack == null || exp == 0 || itemStack.getItemMeta() == null){
                        return;
                    }
                    // With mending on the held item, the killer is not paid and the orbs drop at
                    // the body.
                    if(itemUtils.hasMending(itemStack)){
                        return;
                    }
                    p.giveExp(exp);
                    event.setDroppedExp(0);
                    // This uses the same PvP/PvE split as the ignore-mending branch above.
                    if(event.getEntity() instanceof Player){
                        if(!this.plugin.getMessages().getString("received-exp").isEmpty()){
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                                    this.plugin.getMessages().getString("received-exp")
                                            .replace("{total}", String.valueOf(p.getTotalExperience()))
                                            .replace("{reason}", "PvP")
                                            .replace("{exp}", String.valueOf(exp))

                            ));
                        }
                    }else{
                        if(!this.plugin.getMessages().getString("received-exp").isEmpty()){
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                                    this.plugin.getMessages().getString("received-exp")
                                            .replace("{total}", String.valueOf(p.getTotalExperience()))
                                            .replace("{reason}", "PvE")
                                            .replace("{exp}", String.valueOf(exp))

                            ));
                        }
                    }
                }
                }else{
                    // On servers up to v1_8_R3, experience moves with no item or mending check,
                    // using the same PvP/PvE messages.
                    p.giveExp(exp);
                    event.setDroppedExp(0);
                    if(event.getEntity() instanceof Player){
                        if(!this.plugin.getMessages().getString("received-exp").isEmpty()){
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                                    this.plugin.getMessages().getString("received-exp")
                                            .replace("{total}", String.valueOf(p.getTotalExperience()))
                                            .replace("{reason}", "PvP")
                                            .replace("{exp}", String.valueOf(exp))

                            ));
                        }
                    }else{
                        if(!this.plugin.getMessages().getString("received-exp").isEmpty()){
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                                    this.plugin.getMessages().getString("received-exp")
                                            .replace("{total}", String.valueOf(p.getTotalExperience()))
                                            .replace("{reason}", "PvE")
                                            .replace("{exp}", String.valueOf(exp))

                            ));
                        }
                    }
                }

            }
        }
    }

}
