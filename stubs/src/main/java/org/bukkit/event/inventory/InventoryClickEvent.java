// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
	final Player who;
	final Inventory inventory;
	final int slot;

	public InventoryClickEvent(Player who, Inventory inventory, int slot) {
		this.who = who;
		this.inventory = inventory;
		this.slot = slot;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public Player getWhoClicked() {
		return who;
	}

	public ItemStack getCurrentItem() {
		// Bukkit reads the clicked slot of the whole view instead.
		return inventory.items[slot];
	}
}
