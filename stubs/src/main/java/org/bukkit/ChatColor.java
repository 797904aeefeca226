// Bukkit API stand-in.
package org.bukkit;

public class ChatColor {
	public static String translateAlternateColorCodes(char code, String s) {
		char[] c = s.toCharArray();
		for (int i = 0; i < c.length - 1; i++)
			if (c[i] == code && "0123456789abcdefklmnorABCDEFKLMNOR".indexOf(c[i + 1]) >= 0) {
				c[i] = '\u00a7';
				c[i + 1] = Character.toLowerCase(c[i + 1]);
			}
		return new String(c);
	}
}
