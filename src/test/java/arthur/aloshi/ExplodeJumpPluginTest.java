/*
 * Checks the ExplodeJump plugin on the stub server, which reloads the compiled plugin before each
 * test with a player at x=2 and a creeper at x=1. Tests place blocks, prime TNT or fire events
 * straight at the listeners, then check the config file, the surviving blocks, the velocities and
 * the damage.
 */
package arthur.aloshi;

import static org.junit.Assert.*;

import java.io.File;
import java.util.List;

import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.bukkit.util.Vector;
import org.junit.*;

public class ExplodeJumpPluginTest {

    private final Server server = new Server();
    private final File config = new File("target/ExplodeJump/config.yml");
    private Entity player;
    private Entity creeper;

    @Before
    public void enable() throws Exception {
        // Deleted first, so loading the plugin must write it again.
        config.delete();
        server.load(new File("target/classes"), new File("target"));
        server.command("PLAYER 2 0 0");
        server.command("CREEPER 1 0 0");
        player = server.entities.get(0);
        creeper = server.entities.get(1);
    }

    @Test
    public void enabling() throws Exception {
        assertTrue(config.exists());
        server.command("PRIMED_TNT 0 0 0");
        assertNotEquals(creeper.velocity, player.velocity);
    }

    @Test
    public void blastSparesBeds() throws Exception {
        server.command("BED_BLOCK 1 0 0");
        server.command("STONE 0 1 0");
        server.command("PRIMED_TNT 0 0 0");
        // Both blocks sit 1 from the TNT, but only the stone breaks.
        assertEquals(Material.BED_BLOCK, server.blocks.get(0).type());
        assertEquals(1, server.blocks.size());
    }

    @Test
    public void tntBlastPushesPlayers() throws Exception {
        // A creeper's explosion must not push the player.
        server.callEvent(new EntityExplodeEvent(creeper, List.of()));
        assertEquals(creeper.velocity, player.velocity);
        server.command("PRIMED_TNT 0 0 0");
        // Z is -0.0 because record equality, via Double.compare, tells it apart from 0.0.
        assertEquals(new Vector(2, 0.75, -0.0), player.velocity);
        assertEquals(new Vector(0, 0, 0), creeper.velocity);
    }

    @Test
    public void tntDamageIsTenMinusDistance() throws Exception {
        var tnt = Server.spawn(new TNTPrimed(), EntityType.PRIMED_TNT, new Location(server, -1, 0, 0));
        var byTnt = new EntityDamageByEntityEvent(tnt, player, 8);
        var byMob = new EntityDamageByEntityEvent(creeper, player, 8);
        server.callEvent(byTnt);
        server.callEvent(byMob);
        // The TNT is 3 from the player, so the damage is 10 - 3 = 7.
        assertEquals(7, byTnt.damage, 0);
        assertEquals(8, byMob.damage, 0);
    }
}
