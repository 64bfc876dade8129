/*
 * Subcommand that, for senders with autoexp.cmd.reload or autoexp.*, reports success and then
 * reloads config.yml through the plugin and messages.yml and data.yml through its own
 * ConfigManager.
 */
package com.norredor.autoexp.commands.commands;

import com.norredor.autoexp.AutoExp;
import com.norredor.autoexp.commands.SubManager;
import com.norredor.autoexp.utils.files.ConfigManager;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class ReloadCMD extends SubManager {
    /**
     * This ConfigManager is built in the constructor, and the two loads in onCommand go through
     * this instance.
     */
    private ConfigManager configManager;

    public ReloadCMD(AutoExp plugin) {
        super(plugin);
        this.configManager = new ConfigManager(plugin);
    }

    @Override
    public void onCommand(CommandSender sender, String[] args, AutoExp plugin) {
        if (args.length == 1) {
            if(!sender.hasPermission("autoexp.cmd.reload") && !sender.hasPermission("autoexp.*")){
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("no-permission")));
                return;
            }
            // The success text is sent before any reload, so it is the message text as it stood
            // before this command ran.
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("commands.reload.success")));
            // Reloading config.yml makes later toggle, world and ignore-mending lookups in the
            // listeners see the edited values.
            plugin.reloadConfig();
            this.configManager.load("messages.yml");
            this.configManager.load("data.yml");
        }
    }

    @Override
    public String name() {
        return "reload";
    }

    @Override
    public String info() {
        return "Reload the plugin's files";
    }

    @Override
    public String[] aliases() {
        // The empty array means reload has no aliases.
        return new String[0];
    }
}
