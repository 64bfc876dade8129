// Stand-in for the Bukkit server API (Spigot 1.16.5), written for AutoExp: only what it calls.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final ItemMeta meta;

    public ItemStack(Material type) {
        this.meta = type == Material.AIR ? null : new ItemMeta();
    }

    /** True when the meta holds something (here: enchantments). */
    public boolean hasItemMeta() {
        return meta != null && meta.hasEnchants();
    }

    /** The item's own meta; null for AIR, as on a server. */
    public ItemMeta getItemMeta() {
        // Bukkit returns a copy; this returns the stored meta itself.
        return meta;
    }
}
