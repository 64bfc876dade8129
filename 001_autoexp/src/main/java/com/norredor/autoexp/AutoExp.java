/*
 * Plugin entry point that pays experience straight to players instead of letting orbs drop.
 * onEnable runs in a fixed order: it builds the static AutoExpAPI, writes the default config,
 * loads and saves messages.yml and data.yml through one ConfigManager, and sets up the command
 * manager. Only then does it register one listener per experience source, each holding a reference
 * back to this plugin. Listeners and commands reach shared state through getConfig, getMessages,
 * getData and the static getApi.
 */
package com.norredor.autoexp;

import com.norredor.autoexp.api.AutoExpAPI;
import com.norredor.autoexp.commands.CommandManager;
import com.norredor.autoexp.listener.blockBreak;
import com.norredor.autoexp.listener.breedAnimal;
import com.norredor.autoexp.listener.catchFish;
import com.norredor.autoexp.listener.mobKill;
import com.norredor.autoexp.listener.smeltItem;
import com.norredor.autoexp.listener.useBottle;
import com.norredor.autoexp.utils.files.ConfigManager;
import com.norredor.autoexp.utils.nms.Version;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * AutoExp is a simple plugin that gives players experience instead of collecting orbs.
 **/

public class AutoExp extends JavaPlugin {
    public CommandManager commandManager;
    public ConfigManager configManager;
    private static AutoExpAPI api;

    @Override
    public void onEnable() {

        // The API is assigned before any listener is registered, so getApi is already set when the
        // first event handler calls it.
        api = new AutoExpAPI(this);

        // Bukkit writes config.yml only if it is absent. This gives the toggle-features,
        // enabled-worlds and ignore-mending lookups in the listeners a file to read.
        saveDefaultConfig();

        this.configManager = new ConfigManager(this);
        // Each file is loaded and then saved at once. getMessages and getData below read from this
        // same configManager, so these calls must come before the listeners are registered.
        this.configManager.load("messages.yml");
        this.configManager.save("messages.yml");
        this.configManager.load("data.yml");
        this.configManager.save("data.yml");

        this.commandManager = new CommandManager(this);
        this.commandManager.setup();


        // The breeding listener is registered only when Version reports a server newer than
        // v1_10_R1; on other servers breeding experience is left untouched.
        if(Version.getCurrentVersion().isNewer(Version.v1_10_R1)){
            Bukkit.getPluginManager().registerEvents(new breedAnimal(this), this);
        }

        Bukkit.getPluginManager().registerEvents(new mobKill(this), this);
        Bukkit.getPluginManager().registerEvents(new blockBreak(this), this);
        Bukkit.getPluginManager().registerEvents(new smeltItem(this), this);
        Bukkit.getPluginManager().registerEvents(new catchFish(this), this);
        Bukkit.getPluginManager().registerEvents(new useBottle(this), this);
    }

    public FileConfiguration getMessages() {
        // Every listener reads its received-exp message template from here.
        return this.configManager.get("messages.yml");
    }

    public FileConfiguration getData() {
        // AutoExpAPI stores each player's toggle in this configuration under players.<uuid>.
        return this.configManager.get("data.yml");
    }

    public static AutoExpAPI getApi() {
        return api;
    }
}
