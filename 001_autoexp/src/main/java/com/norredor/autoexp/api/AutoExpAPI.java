package com.norredor.autoexp.api;

import com.norredor.autoexp.AutoExp;
import com.norredor.autoexp.utils.files.ConfigManager;

import org.bukkit.entity.Player;

/**
 * Reached through AutoExp.getApi(). Player toggles live in data.yml under players.<uuid>.
 */
public class AutoExpAPI {

    private final AutoExp plugin;
    private final ConfigManager configManager;

    public AutoExpAPI(AutoExp plugin){
        this.plugin = plugin;
        configManager = new ConfigManager(this.plugin);
    }

    /**
     * Return value for player toggle (only return true not default to true)
     * @param player Player to check
     * @return return if the player's toggle is true or false
     */

    public boolean getStatus(Player player){
        // A missing entry reads as false, so players are opted out until a toggle is stored.
        if (this.plugin.getData().getBoolean("players." + player.getUniqueId())) {
            return true;
        }
        return false;
    }

    /**
     * Set the status of the player's toggle
     * @param player player to update
     * @param status new status (true/false)
     *
     */

    public void setStatus(Player player, Boolean status){
        // Keyed by UUID, so the toggle stays with a player who changes name.
        this.plugin.getData().set("players." + player.getUniqueId(), status);
        this.configManager.save("data.yml");
    }

    /**
     * Check if the world is in the enabled worlds list
     * @param world World string to check
     * @return return if the world is enabled
     */

    public boolean isEnabledWorld(String world){
        // Exact, case-sensitive match against enabled-worlds. A missing or empty list enables no
        // world.
        return this.plugin.getConfig().getStringList("enabled-worlds").contains(world);
    }
}
