// Stand-in for the Bukkit server API (Spigot 1.16.5), written for AutoExp: only what it calls.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;

public class EntityDeathEvent extends Event {
    private final LivingEntity subject;
    private int exp;

    public EntityDeathEvent(LivingEntity subject, int exp) {
        this.subject = subject;
        this.exp = exp;
    }

    public LivingEntity getEntity() {
        return subject;
    }

    public int getDroppedExp() {
        return exp;
    }

    public void setDroppedExp(int exp) {
        this.exp = exp;
    }
}
