// Stand-in for the Bukkit server API (Spigot 1.16.5), written for AutoExp: only what it calls.
package org.bukkit.command;

import java.util.List;

public class PluginCommand extends Command {
    private CommandExecutor executor;

    public PluginCommand(String name, String usage, List<String> aliases) {
        super(name, usage, aliases);
    }

    /** Runs the executor; when it returns false the sender gets the usage, as a server does. */
    @Override
    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        // No enabled or permission check here, unlike Bukkit's PluginCommand.
        boolean success = executor.onCommand(sender, this, commandLabel, args);
        if (!success) {
            sender.sendMessage(getUsage().replace("<command>", commandLabel));
        }
        return success;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }
}
