// Stand-in for the Bukkit server API (Spigot 1.16.5), written for AutoExp: only what it calls.
package org.bukkit.event.entity;

import org.bukkit.entity.ThrownExpBottle;
import org.bukkit.event.Event;

public class ExpBottleEvent extends Event {
    private final ThrownExpBottle subject;
    private int exp;

    public ExpBottleEvent(ThrownExpBottle subject, int exp) {
        this.subject = subject;
        this.exp = exp;
    }

    public ThrownExpBottle getEntity() {
        return subject;
    }

    public int getExperience() {
        return exp;
    }

    public void setExperience(int exp) {
        this.exp = exp;
    }
}
