package com.norredor.autoexp.commands;

import com.norredor.autoexp.AutoExp;

import org.bukkit.command.CommandSender;

/**
 * Base for sub-commands. Each one gives its name, info text and aliases, and gets the plugin again
 * in onCommand.
 */
public abstract class SubManager {

    /**
     * Sets up some base params for a sub-command
     */
    public SubManager(AutoExp plugin) {
        this.plugin = plugin;
    }

    // Require the 'plugin' variable
    private final AutoExp plugin;

    public abstract void onCommand(CommandSender sender, String[] args, AutoExp plugin);
    public abstract String name();
    public abstract String info();
    public abstract String[] aliases();
}
