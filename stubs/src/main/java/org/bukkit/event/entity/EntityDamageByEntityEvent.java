// Stand-in for Bukkit's EntityDamageByEntityEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.*;

public class EntityDamageByEntityEvent {

    private final Entity damager;
    private final Entity entity;
    /**
     * Public field; this stub has no getDamage, unlike Bukkit.
     */
    public double damage;

    public EntityDamageByEntityEvent(Entity damager, Entity entity, double damage) {
        this.damager = damager;
        this.entity = entity;
        this.damage = damage;
    }

    public Entity getDamager() {
        return damager;
    }

    public Entity getEntity() {
        return entity;
    }

    public EntityType getEntityType() {
        return entity.type;
    }

    public void setDamage(double damage) {
        this.damage = damage;
    }
}
