// Bukkit API stand-in.
package org.bukkit.inventory;

public class Inventory {
	final String title;
	public final ItemStack[] items;

	public Inventory(int size, String title) {
		this.title = title;
		items = new ItemStack[size];
	}

	public String getName() {
		return title;
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}
}
