package main;

import static org.bukkit.Bukkit.run;
import static org.junit.Assert.*;

import java.nio.file.*;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.*;

public class WorldEffectsTest {
	static Path config = Paths.get("plugins/WorldEffects/config.yml"), bundled = Paths.get("target/classes/config.yml");

	@BeforeClass
	public static void enable() throws Exception {
		// With no file on disk, enable has to write the default itself, which
		// enableWritesTheDefault then compares with the bundled copy.
		Files.deleteIfExists(config);
		Bukkit.enable();
	}
	static String read(Path path) throws Exception {
		return new String(Files.readAllBytes(path));
	}
	static void expect(String line, String... output){
		String printed = run(line);
		for(String expected : output){
			assertTrue(printed, printed.contains(expected + "\n"));
		}
	}
	@After
	public void restore() throws Exception {
		Files.write(config, read(bundled).getBytes());
		run("worldeffects");
	}
	@Test
	public void enableWritesTheDefault() throws Exception {
		assertEquals(read(bundled), read(config));
	}
	@Test
	public void join(){
		expect("join joiner world", "joiner world [SPEED 1]");
	}
	@Test
	public void changeWorld(){
		run("join mover world");
		expect("tp mover world_nether", "mover world_nether [FIRE_RESISTANCE 0]");
		expect("tp mover end", "mover end []");
	}
	@Test
	public void quit(){
		run("join quitter world");
		Player player = Bukkit.players.get("quitter");
		run("quit quitter");
		assertTrue(player.effects.isEmpty());
	}
	@Test
	public void milk(){
		run("join milker world");
		run("eat milker BREAD");
		run("wait 1");
		// Milk clears every effect; SPEED 1 must still be missing 19 ticks later and back after
		// 20.
		expect("eat milker MILK_BUCKET", "milker world []");
		expect("wait 19", "milker world []");
		expect("wait 1", "milker world [SPEED 1]");
		run("eat milker MILK_BUCKET");
		run("tp milker end");
		expect("wait 20", "milker end []");
	}
	@Test
	public void command() throws Exception {
		run("join asker world");
		Files.write(config, "world:\n- JUMP, 3".getBytes());
		// A player never has permission in the stub, so the edited file is not loaded and SPEED 1
		// remains; the console sender is allowed, so its reload applies JUMP 3.
		expect("asker /worldeffects", "asker: \u00a74No Permission", "asker world [SPEED 1]");
		expect("worldeffects", "\u00a76WorldEffects reloaded", "asker world [JUMP 3]");
	}
	@Test
	public void badEntryDropsItsWorld() throws Exception {
		// b's "SPEED,2" without a space still counts; c loses even its valid JUMP line because
		// NOPE is no effect type, d has no amplifier and e's is not a number, so these three
		// worlds give no effects.
		Files.write(config, "a:\n- SPEED, 2\nb:\n- SPEED,2\nc:\n- JUMP, 1\n- NOPE, 1\nd:\n- JUMP\ne:\n- JUMP, x".getBytes());
		run("worldeffects");
		expect("join ruler a", "ruler a [SPEED 2]");
		expect("tp ruler b", "ruler b [SPEED 2]");
		for(String world : "cde".split("")){
			expect("tp ruler " + world, "ruler " + world + " []");
		}
	}
}
