// Bukkit API stand-in.
package org.bukkit;

public enum Material {
	FEATHER, SIGN, WATCH, DIAMOND_SWORD, MILK_BUCKET, PAPER, TORCH, POTION, IRON_SWORD;

	public static Material getMaterial(String name) {
		try {
			// A null name throws here, where Bukkit returns null.
			return valueOf(name);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
