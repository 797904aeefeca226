/*
 * Drives the plug-in end to end through the Server class in stubs. @BeforeAll builds one server
 * for the whole class, printing into a shared buffer, and each test types lines into it. Each test
 * then checks the printed transcript and the saved per-player YAML files. Server, buffer, data
 * folder and plug-in configuration are shared by all tests, so each test uses its own player names
 * and puts back any configuration value it changes.
 */
package me.elderel.UserSettings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import me.elderel.UserSettings.util.Items;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Loads the plug-in once through the stand-in server, as the server does, and plays console lines. */
class MainTest {
	/**
	 * Static, so one directory serves the whole class and player files persist across tests.
	 */
	@TempDir
	static File dir;
	static File data;
	static ByteArrayOutputStream buffer = new ByteArrayOutputStream();
	static Server server;

	@BeforeAll
	static void enable() throws Exception {
		server = new Server(new File(dir, "plugins"), new PrintStream(buffer, true));
		// The class folder is loaded like a jar through a URLClassLoader, so it must already hold
		// the compiled plug-in and its plugin.yml.
		server.load(new File("target/classes"));
		data = new File(dir, "plugins/UserSettings");
	}

	/** Plays each line, a tick after each, and gives what was printed. */
	static String run(String... lines) {
		buffer.reset();
		for (String line : lines) {
			server.line(line);
			// Ticking after each line runs tasks due one tick later before the next line, as
			// Server.main does.
			server.getScheduler().tick();
		}
		return buffer.toString();
	}

	static String yml(String name) throws Exception {
		return new String(Files.readAllBytes(new File(data, name + ".yml").toPath()));
	}

	@Test
	void enableWritesConfigAndJoinsTheFourCommands() {
		assertTrue(new File(data, "config.yml").isFile());
		// Five commands are typed but four menus are expected, so one label opens nothing;
		// PluginCommand's usage reply would start with '[e1] /'.
		String out = run("join e1 usersettings.open", "e1 /settings", "e1 /usersettings", "e1 /usettings", "e1 /setting");
		// k matches split the text into k+1 pieces, so two menus give three pieces.
		assertEquals(4, out.split("e1 sees menu").length - 1);
		assertFalse(out.contains("[e1] /"));
	}

	@Test
	void joinWritesSettingsAndAppliesThem() throws Exception {
		String out = run("join j1");
		assertTrue(out.contains("j1 sees time 0\nj1 gets JUMP amplifier 1\nj1 gets SPEED amplifier 1"));
		// This is an exact match, so key order counts; the LinkedHashMap keeps keys in insertion
		// order.
		assertEquals("effect: true\nchat: true\ndaylight: true\npvp: true\n", yml("j1"));
	}

	@Test
	void knownPlayerKeepsSettings() throws Exception {
		data.mkdirs();
		Files.write(new File(data, "k1.yml").toPath(), "daylight: false\neffect: false\n".getBytes());
		String out = run("join k1");
		assertTrue(out.contains("k1 sees time 16000"));
		assertFalse(out.contains("k1 gets"));
		assertEquals("daylight: false\neffect: false\nchat: true\npvp: true\n", yml("k1"));
	}

	@Test
	void menuShowsEachButtonWithState() {
		String out = run("join m1 usersettings.open", "m1 /settings");
		// Slots 0, 3, 5 and 8 hold chat, daylight, effects and pvp.
		assertTrue(out.contains("m1 sees menu §8Settings\n  0: PAPER §aChat [§2Enabled: §btrue]\n  3: TORCH §eDaylight [§2Enabled: §btrue]\n"
				+ "  5: POTION §dEffects [§2Enabled: §btrue]\n  8: IRON_SWORD §cPvP [§2Enabled: §btrue]\n"));
	}

	@Test
	void menuRefusesConsoleAndPlayersWithoutPermission() {
		String out = run("join m2", "m2 /settings", "/settings");
		assertTrue(out.contains("[m2] §b[Settings] §cYou may not open the settings."));
		assertTrue(out.contains("[console] §b[Settings] §cOnly players have settings."));
		assertFalse(out.contains("sees menu") || out.contains("] /settings"));
	}

	@Test
	void clickTogglesEachSetting() throws Exception {
		// A click closes the menu, so /settings reopens it before each toggle.
		String out = run("join t1 usersettings.open", "t1 /settings", "t1 click 0", "t1 /settings", "t1 click 3",
				"t1 /settings", "t1 click 5", "t1 /settings", "t1 click 8");
		assertTrue(out.contains("t1 hears CLICK\n[t1] §b[Settings] §7Chat: §bfalse\nt1 closes the menu"));
		assertTrue(out.contains("t1 sees time 16000\n[t1] §b[Settings] §7Daylight: §bfalse"));
		assertTrue(out.contains("t1 loses SPEED\nt1 loses JUMP\n[t1] §b[Settings] §7Effects: §bfalse"));
		assertTrue(out.contains("[t1] §b[Settings] §7PvP: §bfalse"));
		assertEquals("effect: false\nchat: false\ndaylight: false\npvp: false\n", yml("t1"));
		out = run("t1 /settings", "t1 click 5");
		assertTrue(out.contains("t1 gets JUMP amplifier 1\nt1 gets SPEED amplifier 1\n[t1] §b[Settings] §7Effects: §btrue"));
	}

	@Test
	void clickOnEmptySlotOrOtherInventoryTogglesNothing() throws Exception {
		run("join t2 usersettings.open", "t2 /settings", "t2 click 1");
		Player p = server.player("t2");
		Inventory chest = Bukkit.createInventory(p, 9, "Chest");
		chest.setItem(0, Items.chat(p));
		// Fired directly because Server.line only clicks the open menu; this chest is a different
		// inventory.
		Bukkit.getPluginManager().callEvent(new InventoryClickEvent(p, chest, 0));
		// The buffer was not reset after run, so this covers both the slot-1 click and the chest
		// click.
		assertFalse(buffer.toString().contains("t2 hears"));
		assertTrue(yml("t2").contains("chat: true"));
	}

	@Test
	void mutedPlayerCannotTalkNorHear() {
		String out = run("join c1 usersettings.open", "join c2", "c1 /settings", "c1 click 0", "c1 say hi", "c2 say yo");
		assertTrue(out.contains("[c1] §b[Settings] §cYour chat is off."));
		assertFalse(out.contains("<c1> hi"));
		assertTrue(out.contains("[c2] <c2> yo"));
		assertFalse(out.contains("[c1] <c2> yo"));
	}

	@Test
	void pvpOffOnEitherSideCancelsPunchesAndArrows() {
		String out = run("join p1 usersettings.open", "join p2", "join p3", "p1 /settings", "p1 click 8", "p2 hit p3");
		assertTrue(out.endsWith("The damage goes through\n"));
		for (String line : new String[] { "p1 hit p2", "p2 hit p1", "p1 shoot p2", "p2 shoot p1" }) {
			out = run(line);
			assertEquals("[p1] §b[Settings] §cPvP is off.\nThe damage is cancelled\n", out, line);
		}
	}

	@Test
	void effectsComeBackAfterRespawnAndOneTickAfterMilk() {
		// The server clears effects after firing the respawn event, so the last two lines must
		// come from a task run by the tick.
		assertTrue(run("join f1", "f1 respawn").endsWith("f1 respawns: its effects are cleared\nf1 gets JUMP amplifier 1\nf1 gets SPEED amplifier 1\n"));
		buffer.reset();
		server.line("f1 drink milk");
		assertEquals("f1 drinks milk: its effects are cleared\n", buffer.toString());
		buffer.reset();
		// A task scheduled at tick T with delay d is due at T+d, and this tick reaches T+1, so
		// only a delay of 0 or 1 shows here.
		server.getScheduler().tick();
		assertEquals("f1 gets JUMP amplifier 1\nf1 gets SPEED amplifier 1\n", buffer.toString());
	}

	@Test
	void milkGivesNothingBackWhenEffectIsOffByThen() {
		run("join f2 usersettings.open", "f2 /settings");
		server.line("f2 drink milk");
		// Effects are turned off between the drink and the tick, so the task must check the
		// setting when it runs.
		server.line("f2 click 5");
		buffer.reset();
		server.getScheduler().tick();
		assertFalse(buffer.toString().contains("gets"));
	}

	@Test
	void badAmplifierLogsAndAppliesNothing() {
		Main.getMain().getConfig().set("jump_amp", "x");
		String out = run("join f3");
		// Put back before asserting so that a failure cannot leave a bad value for later tests.
		Main.getMain().getConfig().set("jump_amp", 2);
		assertTrue(out.contains("[SEVERE] §cThere is not a correct number for the potions!"));
		assertFalse(out.contains("f3 gets"));
	}

	@Test
	void iconsComeFromConfigInAnyCaseOrFallBack() {
		// The stub's Material.getMaterial matches exact names only, so PAPER here means the
		// plug-in upper-cases the name.
		Main.getMain().getConfig().set("chat_item", "PaPeR");
		Main.getMain().getConfig().set("pvp_item", "nope");
		String out = run("join i1 usersettings.open", "i1 /settings");
		Main.getMain().getConfig().set("chat_item", "paper");
		Main.getMain().getConfig().set("pvp_item", "iron_sword");
		assertTrue(out.contains("[SEVERE] §cThe pvp item is not correct! Going to default sword!"));
		assertTrue(out.contains("  0: PAPER §aChat") && out.contains("  8: DIAMOND_SWORD §cPvP"));
	}
}
