/*
 * Tests drive the stub server by feeding it console lines, then check both the text it prints and
 * the YAML files the plugin writes under the temporary plugins folder. Before each test a new
 * Server is built on that folder, which loads and enables the plugin. The run helper captures
 * everything the plugin prints for one batch of lines. The file helper points into the plugin's
 * TSS data folder.
 */
package me.VelnoBex.TSS;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	Server server;

	@Before
	public void start() throws Exception {
		server = new Server(plugins.getRoot());
	}

	/**
	 * Redirects System.out for the rest of the test, so the returned string holds only what this
	 * batch printed.
	 */
	String run(String... lines) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		server.run(new Scanner(String.join("\n", lines)));
		return out.toString();
	}

	Path file(String name) {
		return plugins.getRoot().toPath().resolve("TSS/" + name);
	}

	@Test
	public void startSavesDefaultsAndRestartResumesRotation() throws Exception {
		assertEquals("{CurrentSpawnNum: 1, NumberOfSpawns: 0, World: world, Time: 86400}\n", Files.readString(file("config.yml")));
		run("op A", "tp A world 2 70 3", "A /tsr addspawn", "tp A world 4 70 5", "A /tsr addspawn", "tick 1");
		// Building a second Server on the same folder acts as a restart, so the rotation must come
		// back from the saved files.
		start();
		assertTrue(run("tick 1", "join B").endsWith("B at world 2.0 70.0 3.0\n"));
	}

	@Test
	public void addspawnSavesSpawnsThatRotate() throws Exception {
		// The test asserts the message 1.0, 70.0, 2.0 for the spawn that was saved with X 1.5.
		String out = run("op A", "tp A nether 1.5 70 2", "A /tsr addspawn", "tp A nether 3 80 4", "A /tsr addspawn", "tick 1728000", "A /tsr spawn", "tick 1");
		assertEquals("{X: 1.5, Y: 70.0, Z: 2.0, World: nether}\n", Files.readString(file("Spawn1.yml")));
		assertTrue(out.endsWith("A at nether 3.0 80.0 4.0\nto A: [TSR] Teleported to current spawn location\n[TSS] New spawn location set to: 1.0, 70.0, 2.0\n"));
	}

	@Test
	public void reloadReadsEditedWorld() throws Exception {
		run("op A", "tp A nether 5 70 5", "A /tsr addspawn", "tick 1");
		Files.writeString(file("config.yml"), Files.readString(file("config.yml")).replace("nether", "world"));
		assertTrue(run("A /tsr reload", "tick 1728000", "join B").endsWith("B at world 5.0 70.0 5.0\n"));
	}

	@Test
	public void usageAndPermission() {
		// Both commands come from a non-op player, and together they yield just one usage line.
		assertEquals("to A: [TSR] Commands: /tsr addspawn, /tsr spawn\n", run("A /tsr spawn now", "A /tsr addspawn"));
	}

	@Test
	public void joinAndRespawnGoToSpawnOfOwnWorld() {
		// The last three printed lines, from the join and the death after A moved away, must all
		// be the nether spawn.
		assertTrue(run("op A", "tp A nether 5 70 5", "A /tsr addspawn", "tick 1", "tp A nether 9 9 9", "join A", "die A").endsWith("A at nether 5.0 70.0 5.0\n".repeat(3)));
	}
}
