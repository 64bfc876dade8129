/*
 * Moves the experience dropped by a dying entity to its player killer when that killer's status is
 * on. It sets the dropped XP to zero and sends received-exp with the reason PvP when the victim is
 * a player and PvE for any other entity. As in the other listeners, the mending check runs only on
 * versions newer than v1_8_R3 with settings.ignore-mending false.
 */
package com.norredor.autoexp.listener;

import com.norredor.autoexp.AutoExp;
import com.norredor.autoexp.api.assistors.Version;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

public class mobKill implements Listener {

    private final AutoExp plugin;

    public mobKill(AutoExp plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onKill(EntityDeathEvent entityDeathEvent) {
        // getKiller is null for deaths without a player killer, and those deaths end at the null
        // check below.
        Player player = entityDeathEvent.getEntity().getKiller();
        int dropped = entityDeathEvent.getDroppedExp();

        if (player == null) {
            return;
        }

        // The status is looked up only after the null check, so getStatus never receives a null
        // player.
        if (plugin.getApi().getStatus(player)) {
            if (Version.getCurrentVersion().isNewer(Version.v1_8_R3)) {
                if (!plugin.getConfig().getBoolean("settings.ignore-mending")) {
                    ItemStack item = plugin.getApi().getItemInHand(player);
                    // The null-item and zero-drop checks appear only on this path; the two other
                    // branches do not check either value before calling giveExp.
                    if (item == null || dropped == 0) {
                        return;
                    }

                    // Returning leaves droppedExp unchanged, so the entity still drops its orbs.
                    if (plugin.getApi().hasMending(item))
                        return;
                    player.giveExp(dropped);
                    entityDeathEvent.setDroppedExp(0);

                    // Here the killer is always a player, so this test only tells whether the
                    // victim was a player (PvP) or another entity (PvE).
                    if (entityDeathEvent.getEntity() instanceof Player) {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("received-exp").replace("{total}", String.valueOf(player.getTotalExperience())).replace("{reason}", "PvP").replace("{exp}", String.valueOf(dropped))));
                    } else {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("received-exp").replace("{total}", String.valueOf(player.getTotalExperience())).replace("{reason}", "PvE").replace("{exp}", String.valueOf(dropped))));
                    }
                } else {
                    // With settings.ignore-mending true, the XP moves whatever the held item is.
                    player.giveExp(dropped);
                    entityDeathEvent.setDroppedExp(0);

                    if (entityDeathEvent.getEntity() instanceof Player) {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("received-exp").replace("{total}", String.valueOf(player.getTotalExperience())).replace("{reason}", "PvP").replace("{exp}", String.valueOf(dropped))));
                    } else {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("received-exp").replace("{total}", String.valueOf(player.getTotalExperience())).replace("{reason}", "PvE").replace("{exp}", String.valueOf(dropped))));
                    }
                }
            } else {
                // On v1_8_R3 and older there is no mending or held-item check, only the PvP/PvE
                // split.
                player.giveExp(dropped);
                entityDeathEvent.setDroppedExp(0);

                if (entityDeathEvent.getEntity() instanceof Player) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("received-exp").replace("{total}", String.valueOf(player.getTotalExperience())).replace("{reason}", "PvP").replace("{exp}", String.valueOf(dropped))));
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("received-exp").replace("{total}", String.valueOf(player.getTotalExperience())).replace("{reason}", "PvE").replace("{exp}", String.valueOf(dropped))));
                }
            }
        }
    }
}
