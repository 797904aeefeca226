/*
 * Blocks player-versus-player damage, whether from melee or from a projectile a player shot,
 * whenever either side has pvp off. Each side with pvp off gets the no_damage message, so both
 * players can be told.
 */
package me.elderel.UserSettings.listener;

import me.elderel.UserSettings.util.Chat;
import me.elderel.UserSettings.util.PlayerConfig;

import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class PunchListener implements Listener {
	
	@EventHandler
	public void onDamage(EntityDamageByEntityEvent e){
		// A projectile from a non-player never reaches the melee branch below, so that damage is
		// left as it is.
		if(e.getDamager() instanceof Projectile){
			Projectile a = (Projectile) e.getDamager();
			if(a.getShooter() instanceof Player){
				Player ap = (Player) a.getShooter();
				if(e.getEntity() instanceof Player){
					Player ds = (Player) e.getEntity();
					if(!PlayerConfig.isEnabled(ap, "pvp")){
						e.setCancelled(true);
						Chat.sendConfigMessage(ap, "no_damage");
					}
					if(!PlayerConfig.isEnabled(ds, "pvp")){
						e.setCancelled(true);
						Chat.sendConfigMessage(ds, "no_damage");
					}
				}
			}
		}else if (e.getEntity() instanceof Player && e.getDamager() instanceof Player){
			Player p = (Player) e.getEntity();
			Player d = (Player) e.getDamager();
			
			if(!PlayerConfig.isEnabled(p, "pvp")){
				e.setCancelled(true);
				Chat.sendConfigMessage(p, "no_damage");
			}
			// Both checks run even after the first has cancelled the event, so the attacker is
			// still told.
			if(!PlayerConfig.isEnabled(d, "pvp")){
				e.setCancelled(true);
				Chat.sendConfigMessage(d, "no_damage");
			}
		}
	}
}
