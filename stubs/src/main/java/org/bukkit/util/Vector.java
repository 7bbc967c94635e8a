// Stand-in for Bukkit's Vector.
package org.bukkit.util;

/**
 * Immutable with exact equals, unlike Bukkit's mutable, epsilon-compared Vector.
 */
public record Vector(double x, double y, double z) {

    public double length() {
        return Math.sqrt(x * x + y * y + z * z);
    }

    public Vector subtract(Vector other) {
        return new Vector(x - other.x, y - other.y, z - other.z);
    }

    public Vector multiply(double factor) {
        return new Vector(x * factor, y * factor, z * factor);
    }

    public Vector normalize() {
        return multiply(1 / length());
    }

    public Vector setY(double y) {
        return new Vector(x, y, z);
    }
}
