/*
 * Keeps each online player's settings file in memory, keyed by UUID. The file is loaded when the
 * player joins, and missing toggles are filled in as true. The constructor must run before any
 * join event, because onJoin passes the static plugin reference to each new Config. The static
 * accessors used by Chat and Items read and write these loaded Config objects.
 */
package me.elderel.UserSettings.util;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.elderel.UserSettings.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerConfig implements Listener {

	public static Main main;

	public PlayerConfig(Main m) {
		main = m;
	}

	static Map<UUID, Config> configs = new HashMap<UUID, Config>();

	/**
	 * This returns null for a player with no stored entry, so isEnabled and setEnabled need a
	 * player whose join was handled.
	 */
	public static Config getConfig(Player p) {
		UUID uuid = p.getUniqueId();
		return configs.get(uuid);
	}

	public void setDefaults(Config c) {
		// A key counts as missing when getString returns null, and then it is set to true.
		// Otherwise the stored value is written back through getBoolean.
		if(c.getString("effect") == null)
			c.set("effect", true);
		else
			c.set("effect", c.getBoolean("effect"));
		if(c.getString("chat") == null)
			c.set("chat", true);
		else
			c.set("chat", c.getBoolean("chat"));
		if(c.getString("daylight") == null)
			c.set("daylight", true);
		else
			c.set("daylight", c.getBoolean("daylight"));
		if(c.getString("pvp") == null)
			c.set("pvp", true);
		else
			c.set("pvp", c.getBoolean("pvp"));
		// Saving after all four keys are set means the file on disk contains every toggle.
		c.save();
	}

	public static boolean isEnabled(Player p, String s) {
		return getConfig(p).getBoolean(s);
	}

	public static void setEnabled(Player p, String s, boolean b) {
		getConfig(p).set(s, b);
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// The file is named after the player's name, while the map below is keyed by UUID.
		Config config = new Config(main, p.getName() + ".yml");
		setDefaults(config);
		// The config is stored only after setDefaults, so lookups find all four keys present.
		configs.put(p.getUniqueId(), config);
	}
}
