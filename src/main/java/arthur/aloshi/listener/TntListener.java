/*
 * Handles primed-TNT explosions so beds are left unbroken and players near the blast are launched
 * away from it, and rescales TNT damage to players by distance. Strength values come from the
 * static constants array filled at class load.
 */
package arthur.aloshi.listener;

import java.util.Iterator;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class TntListener implements Listener {

    private static int[] constants;

    static {
        initConstants();
    }

    private final JavaPlugin plugin;

    /**
     * The vector runs from the entity to the origin; multiplying by the negated speed points it
     * outward, then its vertical part is replaced by yBoost. Both values are clamped to [-4, 4].
     */
    private void pushAway(LivingEntity entity, Location origin, double yBoost, double speed, EntityExplodeEvent event) {
        double yVelocity = Math.max(-4.0, Math.min(4.0, yBoost));
        double speedClamped = Math.max(-4.0, Math.min(4.0, -speed));
        entity.setVelocity(origin.toVector().subtract(entity.getLocation().toVector())
                .normalize().multiply(speedClamped).setY(yVelocity));
    }

    @EventHandler
    public void onEntityExplode(EntityExplodeEvent event) {
        if (event.getEntityType() == EntityType.PRIMED_TNT) {
            event.blockList().removeIf(block -> {
                int i;
                // Beds map to 1 and other blocks to 0; only odd values are removed from the block
                // list, so beds survive the blast.
                if (block.getType() == Material.BED_BLOCK) {
                    i = constants[2];
                } else {
                    i = constants[3];
                }
                return (i & 1) != 0;
            });
            double radius = 5.0;
            int baseStrength = constants[0];
            double pushHeight = 1.5;
            Location center = event.getLocation();
            // Half-extents of 5 give a 10-block box centred on the explosion.
            List<Entity> nearby = (List) center.getWorld().getNearbyEntities(center, radius, radius, radius);
            double yVelocity = pushHeight / 2.0;
            // Integer division runs before widening: 5 / 2 gives 2, so speed is 2.0, and yVelocity
            // is 1.5 / 2 = 0.75.
            float speed = baseStrength / constants[1];
            Iterator<Entity> iterator = nearby.iterator();
            while (iterator.hasNext()) {
                Entity entity = iterator.next();
                // Only players are pushed; other entities in the box keep their velocity.
                if (entity instanceof Player) {
                    pushAway((LivingEntity) entity, center, yVelocity, speed, event);
                }
            }
        }
    }

    public TntListener(JavaPlugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onEntityDamageByEntity(EntityDamageByEntityEvent event) {
        if (event.getEntityType() == EntityType.PLAYER && event.getDamager() instanceof TNTPrimed) {
            double distance = event.getEntity().getLocation().distance(event.getDamager().getLocation());
            // Damage falls linearly with distance from the TNT entity: a player 3 blocks away
            // takes 7.0.
            double damage = 10.0 - distance;
            event.setDamage(damage);
        }
    }

    private static void initConstants() {
        constants = new int[4];
        constants[0] = 5;
        constants[1] = 2;
        constants[2] = 1;
        constants[3] = 0;
    }
}
