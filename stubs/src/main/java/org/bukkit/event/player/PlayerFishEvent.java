// Stand-in for the Bukkit server API (Spigot 1.16.5), written for AutoExp: only what it calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerFishEvent extends Event {
    private final Player subject;
    private int exp;

    public PlayerFishEvent(Player subject, int exp) {
        this.subject = subject;
        this.exp = exp;
    }

    public Player getPlayer() {
        return subject;
    }

    public int getExpToDrop() {
        return exp;
    }

    public void setExpToDrop(int exp) {
        this.exp = exp;
    }
}
