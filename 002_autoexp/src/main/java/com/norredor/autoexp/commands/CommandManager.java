/*
 * Gives /autoexp its sub-commands. setup registers this object as the executor and adds help, then
 * reload. onCommand runs the first of them whose name or an alias equals the first argument,
 * ignoring case, passing on the full arguments and the plugin.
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

public class CommandManager implements CommandExecutor {

    private final AutoExp plugin;
    /**
     * Tried in the order setup adds them, so among duplicates the earliest wins.
     */
    private final List<SubManager> commands = new ArrayList<>();

    public CommandManager(AutoExp plugin) {
        this.plugin = plugin;
    }

    /**
     * Becomes the executor of /autoexp and holds its sub-commands
     */
    public void setup() {
        plugin.getCommand("autoexp").setExecutor(this);
        commands.add(new HelpCMD(plugin));
        commands.add(new ReloadCMD(plugin));
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // No or an unknown sub-command: the server sends the usage
        if (args.length == 0)
            return false;
        for (SubManager sub : commands) {
            // args[0] exists thanks to the check above.
            if (sub.name().equalsIgnoreCase(args[0]) || Arrays.stream(sub.aliases()).anyMatch(args[0]::equalsIgnoreCase)) {
                // args still begins with the sub-command word itself.
                sub.onCommand(sender, args, plugin);
                return true;
            }
        }
        return false;
    }
}
