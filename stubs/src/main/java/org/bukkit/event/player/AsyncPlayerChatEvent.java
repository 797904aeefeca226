// Bukkit API stand-in.
package org.bukkit.event.player;

import java.util.LinkedHashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * No message or format, unlike Bukkit.
 */
public class AsyncPlayerChatEvent extends PlayerEvent {
	final Set<Player> recipients = new LinkedHashSet<>(Bukkit.getOnlinePlayers());

	public AsyncPlayerChatEvent(Player player) {
		super(player);
	}

	public Set<Player> getRecipients() {
		return recipients;
	}
}
