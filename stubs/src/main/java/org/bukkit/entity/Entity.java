// Stand-in for Bukkit's Entity.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.util.Vector;

public class Entity {

    public EntityType type;
    public Location location;
    public Vector velocity = new Vector(0, 0, 0);

    public Location getLocation() {
        return location;
    }

    /**
     * Only stored; entities never move here.
     */
    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
    }
}
