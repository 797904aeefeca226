/*
 * Sets a joining player's fixed time from the daylight setting, 0 when on and 16000 when off,
 * matching what the menu toggle applies.
 */
package me.elderel.UserSettings.listener;

import me.elderel.UserSettings.util.PlayerConfig;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class TimeListener implements Listener {
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		Player p = e.getPlayer();
		
		if(PlayerConfig.isEnabled(p, "daylight")){
			p.setPlayerTime(0, false);
		}else{
			p.setPlayerTime(16000, false);
		}
	}

}
