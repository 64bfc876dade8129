/*
 * Sends the experience from a broken block straight to the player who broke it, when that player's
 * status is on. It sets the block's drop to zero so that no orbs spawn, then sends the
 * received-exp message with the reason Mining. On versions newer than v1_8_R3, when
 * settings.ignore-mending is false, holding a mending item makes the handler return before it
 * moves any XP.
 */
package com.norredor.autoexp.listener;

import com.norredor.autoexp.AutoExp;
import com.norredor.autoexp.api.assistors.Version;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;

public class blockBreak implements Listener {

    private final AutoExp plugin;

    public blockBreak(AutoExp plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onBreak(BlockBreakEvent blockBreakEvent) {
        Player player = blockBreakEvent.getPlayer();
        int dropped = blockBreakEvent.getExpToDrop();
        ItemStack item = plugin.getApi().getItemInHand(player);

        // A null held item or a zero drop ends the handler before the status lookup, so no zero-XP
        // message is sent.
        if (item == null || dropped == 0) {
            return;
        }

        // getStatus uses Bukkit's getBoolean, which returns false for a player with no entry, so
        // gain stays off until it is set.
        if (plugin.getApi().getStatus(player)) {
            if (Version.getCurrentVersion().isNewer(Version.v1_8_R3)) {
                if (!plugin.getConfig().getBoolean("settings.ignore-mending")) {
                    // Returning here leaves expToDrop as it was, so the block still drops its orbs
                    // normally.
                    if (plugin.getApi().hasMending(item))
                        return;
                    player.giveExp(dropped);
                    blockBreakEvent.setExpToDrop(0);

                    // {total} is read after giveExp, so it already includes the gain: a total of
                    // 120 plus 5 dropped prints total 125 and exp 5.
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("received-exp").replace("{total}", String.valueOf(player.getTotalExperience())).replace("{reason}", "Mining").replace("{exp}", String.valueOf(dropped))));
                } else {
                    player.giveExp(dropped);
                    blockBreakEvent.setExpToDrop(0);

                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("received-exp").replace("{total}", String.valueOf(player.getTotalExperience())).replace("{reason}", "Mining").replace("{exp}", String.valueOf(dropped))));
                }
            } else {
                // On v1_8_R3 and older the mending check is skipped completely.
                player.giveExp(dropped);
                blockBreakEvent.setExpToDrop(0);

                player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("received-exp").replace("{total}", String.valueOf(player.getTotalExperience())).replace("{reason}", "Mining").replace("{exp}", String.valueOf(dropped))));
            }
        }
    }
}
