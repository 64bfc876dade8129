/*
 * Help sub-command that sends each line of the commands.help config list, with '&' colour codes
 * translated, to senders holding ae.help or ae.admin; any other sender gets the no-permission
 * message instead.
 */
package com.norredor.autoexp.commands.commands;

import com.norredor.autoexp.AutoExp;
import com.norredor.autoexp.commands.SubManager;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class HelpCMD extends SubManager {

    public HelpCMD(AutoExp plugin) {
        super(plugin);
    }

    @Override
    public void onCommand(CommandSender sender, String[] args, AutoExp plugin) {
        // Any argument count other than one makes the command do nothing and send nothing.
        if (args.length == 1) {
            if (sender.hasPermission("ae.help") || sender.hasPermission("ae.admin")) {
                // Bukkit's getStringList returns an empty list for a missing key, so then no lines
                // are sent.
                for (String str : plugin.getConfig().getStringList("commands.help")) {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', str));
                }
            } else {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("no-permission")));
            }
        }
    }

    @Override
    public String name() {
        return "help";
    }

    @Override
    public String info() {
        return "Shows this help message";
    }

    @Override
    public String[] aliases() {
        return new String[]{"h", "hel"};
    }
}
