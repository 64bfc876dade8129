/*
 * Gives the experience from taking items out of a furnace to the extracting player when that
 * player's status is on, and zeroes the event's drop. The Smelting message is sent only when some
 * XP was actually moved.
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
    public void onSmelt(FurnaceExtractEvent furnaceExtractEvent) {
        Player player = furnaceExtractEvent.getPlayer();
        int dropped = furnaceExtractEvent.getExpToDrop();

        if (plugin.getApi().getStatus(player)) {
            // giveExp and the zeroing both run even when dropped is 0; only the message depends on
            // a positive amount.
            player.giveExp(dropped);
            furnaceExtractEvent.setExpToDrop(0);

            // A furnace extraction worth 0 XP is moved silently, while one worth 3 XP sends exp 3.
            if (dropped > 0)
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("received-exp").replace("{total}", String.valueOf(player.getTotalExperience())).replace("{reason}", "Smelting").replace("{exp}", String.valueOf(dropped))));
        }
    }
}
