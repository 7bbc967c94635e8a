// Stand-in for Bukkit's Block.
package org.bukkit.block;

import org.bukkit.*;

public record Block(Material type, Location location) {

    public Material getType() {
        return type;
    }
}
