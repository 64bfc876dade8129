/*
 * Routes /autoexp to its sub-commands. setup registers this object as the command's executor and
 * fills the list with help and reload. onCommand then runs the sub-command whose name or any alias
 * equals the first argument, ignoring case. A false return, for a bare or unknown sub-command,
 * makes the server send the command's usage.
 */
package com.norredor.autoexp.commands;

import com.norredor.autoexp.AutoExp;
import com.norredor.autoexp.commands.commands.HelpCMD;
import com.norredor.autoexp.commands.commands.ReloadCMD;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * The executor of /autoexp: runs the sub-command named by the first word.
 */
public class CommandManager implements CommandExecutor {
    private final AutoExp plugin;
    /**
     * Searched in the order setup adds them, so the first match wins.
     */
    private final List<SubManager> commands = new ArrayList<>();

    public CommandManager(AutoExp plugin) {
        this.plugin = plugin;
    }

    public void setup() {
        this.plugin.getCommand("autoexp").setExecutor(this);
        this.commands.add(new HelpCMD(this.plugin));
        this.commands.add(new ReloadCMD(this.plugin));
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length == 0) {
            return false;
        }
        for (SubManager sub : this.commands) {
            if (sub.name().equalsIgnoreCase(args[0]) || Arrays.stream(sub.aliases()).anyMatch(args[0]::equalsIgnoreCase)) {
                sub.onCommand(sender, args, this.plugin);
                return true;
            }
        }
        return false;
    }
}
