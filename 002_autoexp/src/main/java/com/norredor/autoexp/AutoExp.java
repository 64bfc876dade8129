/*
 * Plugin entry point that wires the XP-redirect features together when the server enables it. The
 * API helper is built first, then the default config is written and data.yml is loaded through a
 * ConfigManager. Commands are set up next, and then the event listeners are registered. Each
 * listener calls back through getApi for a player's on/off status, which is read from the data
 * file that getData returns.
 */
package com.norredor.autoexp;

import com.norredor.autoexp.api.AutoExpAPI;
import com.norredor.autoexp.api.assistors.Version;
import com.norredor.autoexp.commands.CommandManager;
import com.norredor.autoexp.configuration.ConfigManager;
import com.norredor.autoexp.listener.blockBreak;
import com.norredor.autoexp.listener.breedAnimal;
import com.norredor.autoexp.listener.catchFish;
import com.norredor.autoexp.listener.mobKill;
import com.norredor.autoexp.listener.smeltItem;
import com.norredor.autoexp.listener.useBottle;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class AutoExp extends JavaPlugin {

    public CommandManager commandManager;
    public ConfigManager configManager;
    /**
     * Listeners and commands reach this helper through getApi, so it is assigned before any of
     * them are created.
     */
    public AutoExpAPI api;

    @Override
    public void onEnable() {
        api = new AutoExpAPI(this);

        // Write the default config if it is missing
        this.saveDefaultConfig();

        // Setup the data instance
        configManager = new ConfigManager(this);
        // data.yml must be loaded before the listeners are registered, because every listener
        // calls getStatus and getStatus reads through getData.
        configManager.load("data.yml");
        configManager.save("data.yml");

        // Setup commands
        commandManager = new CommandManager(this);
        commandManager.setup();

        // Listen to breeding only on versions newer than 1.10
        if (Version.getCurrentVersion().isNewer(Version.v1_10_R1))
            Bukkit.getPluginManager().registerEvents(new breedAnimal(this), this);

        // The remaining five listeners are registered on every server version, with no version
        // check.
        Bukkit.getPluginManager().registerEvents(new mobKill(this), this);
        Bukkit.getPluginManager().registerEvents(new blockBreak(this), this);
        Bukkit.getPluginManager().registerEvents(new smeltItem(this), this);
        Bukkit.getPluginManager().registerEvents(new catchFish(this), this);
        Bukkit.getPluginManager().registerEvents(new useBottle(this), this);
    }

    public FileConfiguration getData() {
        // Uses the same file name that onEnable loaded, and works only after onEnable has assigned
        // configManager.
        return configManager.get("data.yml");
    }

    public AutoExpAPI getApi() {
        return api;
    }
}
