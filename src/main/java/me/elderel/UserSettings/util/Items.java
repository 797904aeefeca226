/*
 * Builds one menu icon per player setting (effect, chat, daylight, pvp), following the same
 * pattern each time. The material name is read from the config key "<setting>_item" and the
 * display name from "<setting>_name". The lore is a single line showing the player's current
 * on/off state, taken from PlayerConfig. Each call creates a new ItemStack, so the icon shows the
 * state at the time it was built.
 */
package me.elderel.UserSettings.util;

import java.util.Arrays;
import java.util.logging.Level;

import me.elderel.UserSettings.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Items {
	/**
	 * This is assigned when the class loads, so Main.getMain() must already return the running
	 * plugin before any Items method is first called.
	 */
	public static Main plugin = Main.getMain();

	public static ItemStack effect(Player p) {
		// Uppercasing lets the config write "feather" or "FEATHER". Material.getMaterial matches
		// enum names exactly and returns null for an unknown name, which sends control to the
		// fallback branch.
		Material m = Material.getMaterial(plugin.getConfig().getString("effect_item").toUpperCase());
		// On a bad material name the error is logged on every call, and a feather is used with the
		// same name and lore as the normal branch.
		if(m == null) {
			Bukkit.getLogger().log(Level.SEVERE, "§cThe private message item is not correct! Going to default feather!");
			ItemStack is = new ItemStack(Material.FEATHER);
			ItemMeta im = is.getItemMeta();
			// With the setting on, this builds "&2Enabled: &btrue", which is translated to green
			// "Enabled: " followed by aqua "true".
			im.setLore(Arrays.asList(Chat.colorize("&2Enabled: &b" + Boolean.toString(PlayerConfig.isEnabled(p, "effect")))));
			im.setDisplayName(Chat.colorize(plugin.getConfig().getString("effect_name")));
			is.setItemMeta(im);
			return is;
		} else {
			ItemStack is = new ItemStack(m);
			ItemMeta im = is.getItemMeta();
			im.setLore(Arrays.asList(Chat.colorize("&2Enabled: &b" + Boolean.toString(PlayerConfig.isEnabled(p, "effect")))));
			im.setDisplayName(Chat.colorize(plugin.getConfig().getString("effect_name")));
			is.setItemMeta(im);
			return is;
		}
	}

	/**
	 * This follows the same pattern as effect, but uses the "chat_item" and "chat_name" keys,
	 * falls back to a sign, and shows the player's "chat" state.
	 */
	public static ItemStack chat(Player p) {
		Material m = Material.getMaterial(plugin.getConfig().getString("chat_item").toUpperCase());
		if(m == null) {
			Bukkit.getLogger().log(Level.SEVERE, "§cThe chat item is not correct! Going to default sign!");
			ItemStack is = new ItemStack(Material.SIGN);
			ItemMeta im = is.getItemMeta();
			im.setLore(Arrays.asList(Chat.colorize("&2Enabled: &b" + Boolean.toString(PlayerConfig.isEnabled(p, "chat")))));
			im.setDisplayName(Chat.colorize(plugin.getConfig().getString("chat_name")));
			is.setItemMeta(im);
			return is;
		} else {
			ItemStack is = new ItemStack(m);
			ItemMeta im = is.getItemMeta();
			im.setLore(Arrays.asList(Chat.colorize("&2Enabled: &b" + Boolean.toString(PlayerConfig.isEnabled(p, "chat")))));
			im.setDisplayName(Chat.colorize(plugin.getConfig().getString("chat_name")));
			is.setItemMeta(im);
			return is;
		}
	}

	/**
	 * This uses the "daylight_*" keys, falls back to a clock, and reports the "daylight" setting.
	 */
	public static ItemStack daylight(Player p) {
		Material m = Material.getMaterial(plugin.getConfig().getString("daylight_item").toUpperCase());
		if(m == null) {
			Bukkit.getLogger().log(Level.SEVERE, "§cThe daylight item is not correct! Going to default clock!");
			ItemStack is = new ItemStack(Material.WATCH);
			ItemMeta im = is.getItemMeta();
			im.setLore(Arrays.asList(Chat.colorize("&2Enabled: &b" + Boolean.toString(PlayerConfig.isEnabled(p, "daylight")))));
			im.setDisplayName(Chat.colorize(plugin.getConfig().getString("daylight_name")));
			is.setItemMeta(im);
			return is;
		} else {
			ItemStack is = new ItemStack(m);
			ItemMeta im = is.getItemMeta();
			im.setLore(Arrays.asList(Chat.colorize("&2Enabled: &b" + Boolean.toString(PlayerConfig.isEnabled(p, "daylight")))));
			im.setDisplayName(Chat.colorize(plugin.getConfig().getString("daylight_name")));
			is.setItemMeta(im);
			return is;
		}
	}

	/**
	 * This uses the "pvp_*" keys, falls back to a diamond sword, and reports the "pvp" setting.
	 */
	public static ItemStack pvp(Player p) {
		Material m = Material.getMaterial(plugin.getConfig().getString("pvp_item").toUpperCase());
		if(m == null) {
			Bukkit.getLogger().log(Level.SEVERE, "§cThe pvp item is not correct! Going to default sword!");
			ItemStack is = new ItemStack(Material.DIAMOND_SWORD);
			ItemMeta im = is.getItemMeta();
			im.setLore(Arrays.asList(Chat.colorize("&2Enabled: &b" + Boolean.toString(PlayerConfig.isEnabled(p, "pvp")))));
			im.setDisplayName(Chat.colorize(plugin.getConfig().getString("pvp_name")));
			is.setItemMeta(im);
			return is;
		} else {
			ItemStack is = new ItemStack(m);
			ItemMeta im = is.getItemMeta();
			im.setLore(Arrays.asList(Chat.colorize("&2Enabled: &b" + Boolean.toString(PlayerConfig.isEnabled(p, "pvp")))));
			im.setDisplayName(Chat.colorize(plugin.getConfig().getString("pvp_name")));
			is.setItemMeta(im);
			return is;
		}
	}
}
