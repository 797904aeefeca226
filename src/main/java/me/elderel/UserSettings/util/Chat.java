/*
 * Formats and sends player-facing text: strings come from the plugin's config, '&' colour codes
 * are translated, and every sent message is prefixed with the configured "prefix" value. The
 * per-player lookup in sendReplacedConfigMessage needs that player's settings to have been loaded
 * by the join handler in PlayerConfig.
 */
package me.elderel.UserSettings.util;

import me.elderel.UserSettings.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Chat {
	public static String getPrefix() {
		return getConfigMessage("prefix");
	}

	public static void sendMessage(Player p, String s) {
		p.sendMessage(colorize(getPrefix() + s));
	}

	public static void sendMessage(CommandSender p, String s) {
		p.sendMessage(colorize(getPrefix() + s));
	}

	/**
	 * An '&' followed by a colour or format code becomes the section-sign form that the client
	 * renders, so "&2Enabled" shows as green text.
	 */
	public static String colorize(String s) {
		return ChatColor.translateAlternateColorCodes('&', s);
	}

	public static String getConfigMessage(String s) {
		return colorize(Main.getMain().getConfig().getString(s));
	}

	public static void sendConfigMessage(Player p, String s) {
		sendMessage(p, getConfigMessage(s));
	}

	public static void sendConfigMessage(CommandSender p, String s) {
		sendMessage(p, getConfigMessage(s));
	}

	/**
	 * The key's text before the first underscore names the setting to report. For example, key
	 * "pvp_toggled" reads the player's "pvp" boolean and puts "true" or "false" where the config
	 * message has %result%.
	 */
	public static void sendReplacedConfigMessage(Player p, String s) {
		String[] b = s.split("_");
		sendMessage(p, getConfigMessage(s).replace("%result%", Boolean.toString(PlayerConfig.getConfig(p).getBoolean(b[0]))));
	}

	public static String replace(String s, String o, String n) {
		return s.replace(o, n);
	}
}
