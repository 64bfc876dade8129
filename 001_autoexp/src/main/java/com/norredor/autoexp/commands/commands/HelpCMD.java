/*
 * Subcommand that sends each line of commands.help from messages.yml to the sender, after checking
 * for autoexp.cmd.help or autoexp.*.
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
        // Acts only when args holds exactly one element; with any other count the sender gets no
        // reply at all.
        if (args.length == 1) {
            if(!sender.hasPermission("autoexp.cmd.help") && !sender.hasPermission("autoexp.*")){
                // The no-permission text comes from messages.yml, and '&' colour codes are
                // translated first.
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("no-permission")));
                return;
            }
            // Each list entry is sent as its own chat message; a missing or empty list sends
            // nothing.
            for (final String str : plugin.getMessages().getStringList("commands.help")) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', str));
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
        // The alias strings map to this subcommand alongside its name.
        return new String[]{
                "h",
                "hel"
        };
    }
}
