// Stand-in for a Bukkit server and its one world; a console line "TYPE x y z"
// places a block, an entity or TNT.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;

import org.bukkit.block.Block;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.entity.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

    public final List<Block> blocks = new ArrayList<>();
    public final List<Entity> entities = new ArrayList<>();
    private final Map<Method, Listener> handlers = new HashMap<>();

    public void load(File plugin, File pluginsFolder) throws Exception {
        var loader = new URLClassLoader(new URL[] {plugin.toURI().toURL()});
        var description = new Properties();
        // Read as Java properties, not as YAML like in Bukkit; only main and name are used.
        description.load(loader.getResourceAsStream("plugin.yml"));
        var instance = (JavaPlugin) loader.loadClass(description.getProperty("main")).getConstructor().newInstance();
        instance.server = this;
        instance.dataFolder = new File(pluginsFolder, description.getProperty("name"));
        instance.onEnable();
    }

    public List<Entity> getNearbyEntities(Location center, double x, double y, double z) {
        return entities.stream().filter(entity -> {
            Location at = entity.getLocation();
            return Math.abs(at.x() - center.x()) <= x && Math.abs(at.y() - center.y()) <= y && Math.abs(at.z() - center.z()) <= z;
        }).toList();
    }

    public Server getPluginManager() {
        return this;
    }

    public Server getConsoleSender() {
        return this;
    }

    public void sendMessage(String message) {
        System.out.println(message);
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        // Only public methods are scanned; Bukkit also registers non-public handler methods.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlers.put(method, listener);
            }
        }
    }

    public void callEvent(Object event) throws Exception {
        // Unlike Bukkit, handlers run in hash-map order without priorities, and a handler's
        // exception propagates instead of being logged.
        for (Method method : handlers.keySet()) {
            if (method.getParameterTypes()[0].isInstance(event)) {
                method.invoke(handlers.get(method), event);
            }
        }
    }

    public void command(String line) throws Exception {
        String[] words = line.split(" ");
        Location location = new Location(this, Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
        switch (words[0]) {
            case "PRIMED_TNT" -> explode(spawn(new TNTPrimed(), EntityType.PRIMED_TNT, location));
            case "PLAYER" -> entities.add(spawn(new Player(), EntityType.PLAYER, location));
            case "CREEPER" -> entities.add(spawn(new LivingEntity(), EntityType.CREEPER, location));
            default -> blocks.add(new Block(Material.valueOf(words[0]), location));
        }
    }

    public static <T extends Entity> T spawn(T entity, EntityType type, Location location) {
        entity.type = type;
        entity.location = location;
        return entity;
    }

    private void explode(TNTPrimed tnt) throws Exception {
        Location center = tnt.getLocation();
        List<Block> inRange = new ArrayList<>(blocks.stream().filter(block -> block.location().distance(center) <= 4).toList());
        callEvent(new EntityExplodeEvent(tnt, inRange));
        blocks.removeAll(inRange);
        inRange.forEach(block -> sendMessage("broke " + block.type() + " at " + block.location().toVector()));
        for (Entity entity : entities) {
            sendMessage(entity.type + " at " + entity.getLocation().toVector() + " velocity " + entity.velocity);
            if (entity instanceof Player && entity.getLocation().distance(center) <= 4) {
                var damage = new EntityDamageByEntityEvent(tnt, entity, 8);
                callEvent(damage);
                sendMessage("damage " + damage.damage);
            }
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.load(new File(args[0]), new File("plugins"));
        var console = new Scanner(System.in);
        while (console.hasNextLine()) {
            server.command(console.nextLine());
        }
    }
}
