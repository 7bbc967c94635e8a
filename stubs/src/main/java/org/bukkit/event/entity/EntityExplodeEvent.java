// Stand-in for Bukkit's EntityExplodeEvent.
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.*;

/**
 * Not cancellable, unlike Bukkit's event.
 */
public record EntityExplodeEvent(Entity entity, List<Block> blockList) {

    public EntityType getEntityType() {
        return entity.type;
    }

    public Location getLocation() {
        return entity.getLocation();
    }
}
