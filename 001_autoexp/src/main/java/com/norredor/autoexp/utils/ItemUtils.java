package com.norredor.autoexp.utils;

import com.norredor.autoexp.AutoExp;
import com.norredor.autoexp.utils.nms.Version;

import java.util.Map;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Utilities class for ItemStack.
 */
public class ItemUtils {

    private final AutoExp plugin;

    public ItemUtils(final AutoExp plugin) {
        this.plugin = plugin;
    }

    /**
     * Gets the item in a player's main hand, using the legacy hand method on 1.8 and older.
     *
     * @param p bukkit player to check.
     * @return ItemStack of players held item.
     */
    public ItemStack getItemInHand(final Player p) {
        // Main-hand access exists only on versions after 1.8, so older servers must use the
        // single-hand method.
        if (Version.getCurrentVersion().isNewer(Version.v1_8_R3)) {
            return p.getInventory().getItemInMainHand();
        } else {
            return p.getItemInHand();
        }
    }

    public boolean hasMending(final ItemStack item) {

        // Null items, or items without meta or enchantments, count as not mending.
        if (item == null || !item.hasItemMeta() || !item.getItemMeta().hasEnchants()) {
            return false;
        }

        Map<Enchantment, Integer> enchants = item.getItemMeta().getEnchants();

        if (enchants != null) {
            for (Enchantment enchant : enchants.keySet()) {
                // Matching by name avoids referencing a mending constant that older servers lack.
                if (enchant.getName().equalsIgnoreCase("MENDING")) {
                    return true;
                }
            }
        }
        return false;
    }
}
