/*
 * Loads the plugin named in the classpath's plugin.yml into a fresh stub server for each test,
 * using a temporary plugins folder, a flat world, and a player at 0.5, 64, 0.5 who looks straight
 * down. Each test then dispatches commands or damage events and checks the world's recorded blocks
 * and entities, or the written config. The cancelled and config helpers need start to run first,
 * because they read the server, world and folder that start sets up.
 */
package to.uk.alhazard.tempestEnderCrystal;

import static org.bukkit.World.Environment.*;
import static org.bukkit.event.entity.EntityDamageEvent.DamageCause.*;
import static org.junit.Assert.*;

import java.nio.file.*;
import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class TempestEnderCrystalTest {
	@Rule public TemporaryFolder folder = new TemporaryFolder();
	private Server server;
	private World world;

	private Player start(World.Environment environment, String... permissions) throws Exception {
		server = new Server();
		server.load(getClass().getClassLoader(), folder.getRoot());
		world = new World(environment);
		// Pitch 90 gives a direction of about (0, -1, 0), so from eye height 65.62 the looked-at
		// block is [0, 63, 0], directly below.
		return new Player(new Location(world, 0.5, 64, 0.5, 0, 90), permissions);
	}

	private boolean cancelled(Player player, EntityDamageEvent.DamageCause cause) throws Exception {
		// Each call spawns a new crystal at the player's feet; when the event is not cancelled,
		// the stub server removes it from world.entities.
		return server.damage(world.spawn(player.getLocation(), EnderCrystal.class), player, cause);
	}

	private Path config() { return folder.getRoot().toPath().resolve("TempestEnderCrystal/config.yml"); }

	@Test
	public void enableWritesTheDefaultConfig() throws Exception {
		start(NORMAL);
		String values = ": {destroy: 'true', explosion: 'true'}\n";
		assertEquals("tempest:\n  endercrystal:\n    normal" + values + "    nether" + values + "    end" + values, new String(Files.readAllBytes(config())));
	}

	@Test
	public void tecPutsTheCrystalOnTheLookedAtBlockAndSetsItAsBase() throws Exception {
		Player player = start(NORMAL, "to.uk.alhazard.ecspawn");
		server.dispatch(player, "/tec stone");
		assertEquals("0.5, 64.0, 0.5", world.entities.get(0).getLocation().toString());
		assertEquals("{[0, 63, 0]=STONE}", world.blocks.toString());
	}

	@Test
	public void tecFallsBackToBedrockAndNeedsPermission() throws Exception {
		Player player = start(NORMAL, "to.uk.alhazard.ecspawn");
		for (String line : new String[] {"/tec glass", "/tec nosuch", "/tec a b"}) {
			world.blocks.clear();
			server.dispatch(player, line);
			assertEquals(line, "{[0, 63, 0]=BEDROCK}", world.blocks.toString());
		}
		player = start(NORMAL);
		server.dispatch(player, "/tec stone");
		// A lambda console sender, which is not a Player, must also place nothing.
		server.dispatch(System.out::println, "/tec stone");
		assertTrue(world.entities.isEmpty() && world.blocks.isEmpty());
	}

	@Test
	public void damageToCrystalsFollowsTheWorldsDestroyValue() throws Exception {
		assertTrue(cancelled(start(NORMAL), ENTITY_EXPLOSION));
		// The config folder exists at this point only because the start call before it saved the
		// default config.
		Files.write(config(), "tempest: {endercrystal: {nether: {destroy: 'false'}}}".getBytes());
		assertFalse(cancelled(start(NETHER), ENTITY_EXPLOSION));
	}

	@Test
	public void hitRemovesTheCrystalOnlyWithEcdestroy() throws Exception {
		assertTrue(cancelled(start(NORMAL), ENTITY_ATTACK));
		assertEquals(1, world.entities.size());
		cancelled(start(NORMAL, "to.uk.alhazard.ecdestroy"), ENTITY_ATTACK);
		assertTrue(world.entities.isEmpty());
	}
}
