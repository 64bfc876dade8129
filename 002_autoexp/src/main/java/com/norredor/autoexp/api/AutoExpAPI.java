package com.norredor.autoexp.api;

import com.norredor.autoexp.AutoExp;
import com.norredor.autoexp.api.assistors.Version;
import com.norredor.autoexp.configuration.ConfigManager;

import java.util.Map;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class AutoExpAPI {

    private AutoExp plugin;
    private ConfigManager configManager;

    public AutoExpAPI(AutoExp plugin) {
        this.plugin = plugin;
        configManager = new ConfigManager(plugin);
    }

    /**
     * Returns if the player has XP gain on or not
     * @param player - The player to check
     */
    public boolean getStatus(Player player) {
        // A missing key reads as false, so a player who never toggled gets no direct XP.
        if (plugin.getData().getBoolean("players." + player.getUniqueId())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets if a player gains XP or not
     * @param player - The player to set
     * @param status - The status to set, true or false
     */
    public void setStatus(Player player, Boolean status) {
        // The key is "players.<uuid>". The file is written on every call.
        plugin.getData().set("players." + player.getUniqueId(), status);
        configManager.save("data.yml");
    }

    /**
     * Checks if the item has the mending enchantment
     * @param item - The item to check
     * @return true or false whether the item has mending or not
     */
    public boolean hasMending(ItemStack item) {
        // No item, no meta or no enchants all count as no mending.
        if (item == null || !item.hasItemMeta() || !item.getItemMeta().hasEnchants())
            return false;
        Map<Enchantment, Integer> enchants = item.getItemMeta().getEnchants();
        if (enchants != null) {
            for (Enchantment enchant : enchants.keySet()) {
                // Matched by the enchantment's name, ignoring case.
                if (enchant.getName().equalsIgnoreCase("MENDING"))
                    return true;
            }
        }
        return false;
    }

    public ItemStack getItemInHand(Player p) {
        // Versions newer than v1_8_R3 have a main hand. Older ones use the single-hand call.
        if (Version.getCurrentVersion().isNewer(Version.v1_8_R3))
            return p.getInventory().getItemInMainHand();
        else
            return p.getItemInHand();
    }

    public void setItemInHand(Player p, ItemStack item) {
        if (Version.getCurrentVersion().isNewer(Version.v1_8_R3))
            p.getInventory().setItemInMainHand(item);
        else
            p.getInventory().setItemInHand(item);
    }
}
