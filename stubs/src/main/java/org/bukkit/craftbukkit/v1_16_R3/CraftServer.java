// Stand-in for the Bukkit server API (Spigot 1.16.5), written for AutoExp: only what it calls.
package org.bukkit.craftbukkit.v1_16_R3;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * The host's part of a 1.16.5 server: it loads the plugin of plugin.yml, lets players join, dispatches their
 * commands and hands events to the listeners. Plugins read the server version from this package's name.
 */
public class CraftServer implements Server {
    private final File folder;
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            System.out.println(message);
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }
    };

    public CraftServer(File folder) {
        this.folder = folder;
        Bukkit.setServer(this);
    }

    /** Loads the plugin described by plugin.yml, hands it its name, data folder and commands, and enables it. */
    @SuppressWarnings("unchecked")
    public JavaPlugin loadPlugin() throws IOException, ReflectiveOperationException {
        Map<String, Object> description;
        try (InputStream in = CraftServer.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
            List<String> aliases = (List<String>) entry.getValue().get("aliases");
            commands.put(entry.getKey(), new PluginCommand(entry.getKey(), (String) entry.getValue().get("usage"),
                    aliases == null ? Collections.<String>emptyList() : aliases));
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true,
                CraftServer.class.getClassLoader()).getDeclaredConstructor().newInstance();
        plugin.init(name, new File(folder, "plugins/" + name), commands);
        plugin.onEnable();
        return plugin;
    }

    /** A player joins in that world, with the offline-mode UUID of the name. */
    public Player addPlayer(String name, String world) {
        UUID uniqueId = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        return new Player(name, uniqueId, () -> world);
    }

    /** Runs a command line (without the slash) as the sender typed it. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        // Runs of spaces count as one gap here; Bukkit splits at every single space.
        String[] words = commandLine.trim().split(" +");
        String label = words[0].toLowerCase();
        for (PluginCommand command : commands.values()) {
            if (command.getName().equals(label) || command.getAliases().contains(label)) {
                // Gives execute's result; Bukkit's dispatch returns true whenever the command is
                // found.
                return command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
            }
        }
        sender.sendMessage("Unknown command");
        return false;
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }
}
