// Stand-in for the Bukkit server API (Spigot 1.16.5), written for AutoExp: only what it calls.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.projectiles.ProjectileSource;

/** A player on the server (here CraftServer.addPlayer); the messages it is sent are kept in order. */
public class Player implements LivingEntity, CommandSender, ProjectileSource {
    private final String name;
    private final UUID uniqueId;
    private final World world;
    private final PlayerInventory inventory = new PlayerInventory();
    private final Set<String> permissions = new HashSet<>();
    private final List<String> messages = new ArrayList<>();
    private int totalExperience;
    private Player killer;

    public Player(String name, UUID uniqueId, World world) {
        this.name = name;
        this.uniqueId = uniqueId;
        this.world = world;
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public World getWorld() {
        return world;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    /** The legacy (1.8) main hand. */
    public ItemStack getItemInHand() {
        return inventory.getItemInMainHand();
    }

    /**
     * Only raises the total here, whereas Bukkit's giveExp also updates the player's level and
     * level progress.
     */
    public void giveExp(int amount) {
        totalExperience += amount;
    }

    public int getTotalExperience() {
        return totalExperience;
    }

    @Override
    public Player getKiller() {
        return killer;
    }

    public void setKiller(Player killer) {
        this.killer = killer;
    }

    public void addPermission(String name) {
        permissions.add(name);
    }

    /**
     * True only for names passed to addPermission, whereas Bukkit also grants permissions through
     * operator status and permission defaults.
     */
    @Override
    public boolean hasPermission(String name) {
        return permissions.contains(name);
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + message);
    }

    public List<String> getMessages() {
        return messages;
    }
}
