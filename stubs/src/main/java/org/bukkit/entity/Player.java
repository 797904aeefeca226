// Bukkit API stand-in. A player of the stand-in server: it prints what the player sees and feels.
package org.bukkit.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player implements Entity, CommandSender {
	final String name;
	final Collection<String> permissions;
	public Inventory view;
	public boolean opened;
	public final Map<PotionEffectType, PotionEffect> effects = new EnumMap<>(PotionEffectType.class);

	public Player(String name, Collection<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	public void print(String s) {
		Bukkit.getServer().out.println(name + " " + s);
	}

	public void sendMessage(String message) {
		Bukkit.getServer().out.println("[" + name + "] " + message);
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(name.getBytes());
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	/**
	 * This only records the view; Bukkit also fires an inventory open event.
	 */
	public void openInventory(Inventory inventory) {
		view = inventory;
		opened = true;
	}

	public void closeInventory() {
		if (view != null)
			print("closes the menu");
		view = null;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		print("hears " + sound);
	}

	public Location getLocation() {
		return new Location();
	}

	/**
	 * The relative flag is ignored here; in Bukkit, true makes the time an offset from the world's
	 * time.
	 */
	public void setPlayerTime(long time, boolean relative) {
		print("sees time " + time);
	}

	public void addPotionEffect(PotionEffect effect) {
		effects.put(effect.type, effect);
		print("gets " + effect.type + " amplifier " + effect.amplifier);
	}

	public void removePotionEffect(PotionEffectType type) {
		if (effects.remove(type) != null)
			print("loses " + type);
	}
}
