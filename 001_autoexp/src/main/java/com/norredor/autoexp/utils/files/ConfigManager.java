package com.norredor.autoexp.utils.files;

import com.norredor.autoexp.AutoExp;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Loads and saves the plugin's .yml files by name; the loaded files are shared by every ConfigManager.
 */
public class ConfigManager {
    /**
     * Static, so a file loaded or reloaded through one instance is seen by every other.
     */
    private static final Map<String, FileConfiguration> configs = new HashMap<>();
    private final AutoExp plugin;

    public ConfigManager(AutoExp plugin) {
        this.plugin = plugin;
    }

    /**
     * Reads the file from the data folder, first writing the jar's default when the file is missing.
     * @param name file name, such as messages.yml
     */
    public void load(String name) {
        File file = new File(this.plugin.getDataFolder(), name);
        // A name found neither on disk nor in the jar writes nothing and loads as an empty
        // configuration.
        if (!file.exists() && this.plugin.getResource(name) != null) {
            this.plugin.saveResource(name, false);
        }
        configs.put(name, YamlConfiguration.loadConfiguration(file));
    }

    public void save(String name) {
        try {
            // The name must have been loaded first; only an IOException is caught and logged.
            configs.get(name).save(new File(this.plugin.getDataFolder(), name));
        } catch (IOException e) {
            this.plugin.getLogger().severe("Could not save " + name + ": " + e.getMessage());
        }
    }

    /**
     * Null for a name never loaded.
     */
    public FileConfiguration get(String name) {
        return configs.get(name);
    }
}
