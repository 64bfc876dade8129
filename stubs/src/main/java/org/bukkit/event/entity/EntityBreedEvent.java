// Stand-in for the Bukkit server API (Spigot 1.16.5), written for AutoExp: only what it calls.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;

public class EntityBreedEvent extends Event {
    private final LivingEntity subject;
    private int exp;

    public EntityBreedEvent(LivingEntity subject, int exp) {
        this.subject = subject;
        this.exp = exp;
    }

    public LivingEntity getBreeder() {
        return subject;
    }

    public int getExperience() {
        return exp;
    }

    public void setExperience(int exp) {
        this.exp = exp;
    }
}
