package com.norredor.autoexp.configuration;

import com.norredor.autoexp.AutoExp;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Loads and saves the plugin's .yml files of the data folder by name.
 */
public class ConfigManager {

    // The loaded files, shared by every ConfigManager
    private static final Map<String, FileConfiguration> configs = new HashMap<>();
    private final AutoExp plugin;

    public ConfigManager(AutoExp plugin) {
        this.plugin = plugin;
    }

    /**
     * Reads a file of the data folder, writing the jar's default first when the file is missing
     * @param name - The file name, such as data.yml
     */
    public void load(String name) {
        File file = new File(plugin.getDataFolder(), name);
        // Neither on disk nor in the jar: nothing is written and the file loads empty.
        if (!file.exists() && plugin.getResource(name) != null)
            plugin.saveResource(name, false);
        configs.put(name, YamlConfiguration.loadConfiguration(file));
    }

    public void save(String name) {
        try {
            // Needs a prior load of the name; only an IOException is caught and logged.
            configs.get(name).save(new File(plugin.getDataFolder(), name));
        } catch (IOException e) {
            plugin.getLogger().severe("Could not save " + name + ": " + e.getMessage());
        }
    }

    /**
     * Null for a name never loaded.
     */
    public FileConfiguration get(String name) {
        return configs.get(name);
    }
}
