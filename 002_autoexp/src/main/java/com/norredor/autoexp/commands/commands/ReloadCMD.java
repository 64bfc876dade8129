/*
 * Reload sub-command for senders holding ae.reload or ae.admin: it replies with the success
 * message, rereads config.yml and reloads data.yml through its own ConfigManager. Any other sender
 * gets the no-permission message instead.
 */
package com.norredor.autoexp.commands.commands;

import com.norredor.autoexp.AutoExp;
import com.norredor.autoexp.commands.SubManager;
import com.norredor.autoexp.configuration.ConfigManager;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class ReloadCMD extends SubManager {

    /**
     * A separate instance from the plugin's configManager field, created once per command object
     * in the constructor.
     */
    private ConfigManager configManager;

    public ReloadCMD(AutoExp plugin) {
        super(plugin);
        configManager = new ConfigManager(plugin);
    }

    @Override
    public void onCommand(CommandSender sender, String[] args, AutoExp plugin) {
        // Like the help command, this acts only when exactly one argument was passed.
        if (args.length == 1) {
            if (sender.hasPermission("ae.reload") || sender.hasPermission("ae.admin")) {
                // The success text is read before reloadConfig runs, so it comes from the config
                // values loaded before the reload.
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("commands.reload.success")));
                plugin.reloadConfig();
                configManager.load("data.yml");
            } else {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("no-permission")));
            }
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
        return new String[] {};
    }
}
