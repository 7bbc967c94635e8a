// Stand-in for Bukkit's Location.
package org.bukkit;

import org.bukkit.util.Vector;

public record Location(Server world, double x, double y, double z) {

    public Server getWorld() {
        return world;
    }

    public Vector toVector() {
        return new Vector(x, y, z);
    }

    /**
     * No world check, unlike Bukkit's.
     */
    public double distance(Location other) {
        return toVector().subtract(other.toVector()).length();
    }
}
