// Stand-in of the Minecraft server: it loads each plug-in jar in plugins/ and plays the actions
// that standard input gives, one a line, printing what each player sees and feels.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Bukkit's Server is an interface that the game server implements; here it is a class with its own
 * main, load and line, played from text lines.
 */
public class Server {
	public final PrintStream out;
	final File pluginsFolder;
	final Logger logger = Logger.getAnonymousLogger();
	final Map<String, Player> players = new LinkedHashMap<>();
	final List<JavaPlugin> plugins = new ArrayList<>();
	final PluginManager pluginManager = new PluginManager();
	final BukkitScheduler scheduler = new BukkitScheduler();
	final CommandSender console;

	public Server(File pluginsFolder, PrintStream out) {
		this.pluginsFolder = pluginsFolder;
		this.out = out;
		console = s -> out.println("[console] " + s);
		// Each new Server silently replaces the static one, whereas Bukkit.setServer refuses a
		// second server.
		Bukkit.server = this;
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			public void publish(LogRecord r) {
				// Prints only level and message, so a logged throwable's stack trace never shows,
				// unlike the server console.
				out.println("[" + r.getLevel() + "] " + r.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"), System.out);
		File[] jars = server.pluginsFolder.listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars)
			server.load(jar);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); server.scheduler.tick())
			server.line(line);
		for (JavaPlugin plugin : server.plugins) {
			server.logger.info("Disabling " + plugin.getName());
			plugin.onDisable();
		}
	}

	public void load(File jar) throws Exception {
		JavaPlugin plugin = JavaPlugin.load(jar, pluginsFolder);
		plugins.add(plugin);
		logger.info("Enabling " + plugin.getName());
		plugin.onEnable();
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public Player player(String name) {
		if (!players.containsKey(name))
			throw new IllegalArgumentException(name + " is not online");
		return players.get(name);
	}

	/** Plays one line of input; a line it cannot play gets a one-line complaint. */
	public void line(String line) {
		String[] w = line.trim().split(" +");
		try {
			if (w[0].equals("join")) {
				Player p = new Player(w[1], Arrays.asList(w).subList(2, w.length));
				players.put(w[1], p);
				pluginManager.callEvent(new PlayerJoinEvent(p));
			} else if (w[0].startsWith("/"))
				command(console, w, 0);
			else
				act(player(w[0]), w, line.trim().split(" +", 3));
		} catch (RuntimeException e) {
			out.println("Cannot play '" + line + "': " + e.getMessage());
		}
		// After every line, even a failed one, each player whose menu opened during it has the
		// menu printed with its filled slots, then the flag clears.
		for (Player p : players.values()) {
			if (p.opened && p.view != null) {
				p.print("sees menu " + p.view.getName());
				for (int i = 0; i < p.view.items.length; i++)
					if (p.view.items[i] != null)
						out.println("  " + i + ": " + p.view.items[i]);
			}
			p.opened = false;
		}
	}

	void act(Player p, String[] w, String[] rest) {
		Event e;
		if (w[1].startsWith("/")) {
			command(p, w, 1);
		} else if (w[1].equals("click") && p.view != null) {
			pluginManager.callEvent(new InventoryClickEvent(p, p.view, Integer.parseInt(w[2])));
		} else if (w[1].equals("say")) {
			AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(p);
			pluginManager.callEvent(chat);
			if (!chat.isCancelled())
				for (Player r : chat.getRecipients())
					r.sendMessage("<" + p.getName() + "> " + rest[2]);
		} else if (w[1].equals("hit") || w[1].equals("shoot")) {
			Entity damager = w[1].equals("hit") ? p : (Projectile) () -> p;
			pluginManager.callEvent(e = new EntityDamageByEntityEvent(damager, player(w[2])));
			out.println(e.isCancelled() ? "The damage is cancelled" : "The damage goes through");
		} else if (w[1].equals("drink") && w[2].equals("milk")) {
			pluginManager.callEvent(e = new PlayerItemConsumeEvent(p, new ItemStack(Material.MILK_BUCKET)));
			if (!e.isCancelled())
				clear(p, "drinks milk");
		} else if (w[1].equals("respawn")) {
			// The event comes before the player's new body, which starts with no effects.
			pluginManager.callEvent(new PlayerRespawnEvent(p));
			clear(p, "respawns");
		} else
			throw new IllegalArgumentException("no such action" + (w[1].equals("click") ? " without a menu open" : ""));
	}

	void clear(Player p, String why) {
		p.effects.clear();
		p.print(why + ": its effects are cleared");
	}

	void command(CommandSender sender, String[] w, int i) {
		String label = w[i].substring(1).toLowerCase();
		for (JavaPlugin plugin : plugins) {
			PluginCommand command = plugin.getCommand(label);
			if (command != null) {
				command.execute(sender, label, Arrays.copyOfRange(w, i + 1, w.length));
				return;
			}
		}
		sender.sendMessage("Unknown command");
	}
}
