// Bukkit API stand-in.
package org.bukkit;

import java.util.Collection;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

public class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static Logger getLogger() {
		return server.logger;
	}

	public static Collection<Player> getOnlinePlayers() {
		return server.players.values();
	}

	public static Inventory createInventory(Player owner, int size, String title) {
		// The owner is dropped; Bukkit keeps it as the inventory's holder.
		return new Inventory(size, title);
	}

	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}
}
