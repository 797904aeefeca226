/*
 * Applies the chat setting in both directions. A sender with chat off has the message cancelled
 * and is told so. Every online player with chat off is removed from the recipients.
 */
package me.elderel.UserSettings.listener;

import me.elderel.UserSettings.util.Chat;
import me.elderel.UserSettings.util.PlayerConfig;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener {
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e){
		Player p = e.getPlayer();
		
		if(!PlayerConfig.isEnabled(p, "chat")){
			e.setCancelled(true);
			Chat.sendConfigMessage(p, "cant_talk");
		}
		
		for(Player o : Bukkit.getOnlinePlayers()){
			if(!PlayerConfig.isEnabled(o, "chat")){
				e.getRecipients().remove(o);
			}
		}
	}

}
