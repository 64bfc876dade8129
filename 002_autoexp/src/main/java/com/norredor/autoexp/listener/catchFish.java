/*
 * Sends fishing experience straight to the fishing player when that player's status is on. It
 * zeroes the event's drop and sends received-exp with the reason Fishing. The version check and
 * the settings.ignore-mending check work as in the block-break listener: on versions newer than
 * v1_8_R3, with ignore-mending false, holding a mending item leaves the drop in place.
 */
package com.norredor.autoexp.listener;

import com.norredor.autoexp.AutoExp;
import com.norredor.autoexp.api.assistors.Version;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.inventory.ItemStack;

public class catchFish implements Listener {

    private final AutoExp plugin;

    public catchFish(AutoExp plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onCatch(PlayerFishEvent playerFishEvent) {
        Player player = playerFishEvent.getPlayer();
        int dropped = playerFishEvent.getExpToDrop();
        ItemStack item = plugin.getApi().getItemInHand(player);

        // Fishing events that carry no experience, or a null held item, stop here before any
        // status lookup.
        if (item == null || dropped == 0) {
            return;
        }

        if (plugin.getApi().getStatus(player)) {
            if (Version.getCurrentVersion().isNewer(Version.v1_8_R3)) {
                if (!plugin.getConfig().getBoolean("settings.ignore-mending")) {
                    // An early return keeps expToDrop unchanged, so the orbs spawn as usual.
                    if (plugin.getApi().hasMending(item))
                        return;
                    player.giveExp(dropped);
                    playerFishEvent.setExpToDrop(0);

                    // The {exp} placeholder gets the amount captured before the drop was zeroed;
                    // setExpToDrop(0) does not affect the message.
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("received-exp").replace("{total}", String.valueOf(player.getTotalExperience())).replace("{reason}", "Fishing").replace("{exp}", String.valueOf(dropped))));
                } else {
                    player.giveExp(dropped);
                    playerFishEvent.setExpToDrop(0);

                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("received-exp").replace("{total}", String.valueOf(player.getTotalExperience())).replace("{reason}", "Fishing").replace("{exp}", String.valueOf(dropped))));
                }
            } else {
                // Versions not newer than v1_8_R3 move the XP with no mending check.
                player.giveExp(dropped);
                playerFishEvent.setExpToDrop(0);

                player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("received-exp").replace("{total}", String.valueOf(player.getTotalExperience())).replace("{reason}", "Fishing").replace("{exp}", String.valueOf(dropped))));
            }
        }
    }
}
