// Stand-in for the Bukkit server API (Spigot 1.16.5), written for AutoExp: only what it calls.
package org.bukkit.command;

public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
