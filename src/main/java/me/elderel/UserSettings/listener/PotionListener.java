/*
 * Keeps jump and speed applied to players whose effect setting is on. The effects are added once
 * on join, and one tick after a respawn or after drinking milk, the moments they would otherwise
 * be lost. Each path reads jump_amp and speed_amp from config, requires both to parse as ints,
 * lowers each by one for the zero-based amplifier and applies an effect lasting Integer.MAX_VALUE
 * ticks; otherwise it logs an error. The deferred paths need Main.getMain, which is set once the
 * plugin is enabled.
 */
package me.elderel.UserSettings.listener;

import java.util.logging.Level;

import me.elderel.UserSettings.Main;
import me.elderel.UserSettings.util.Chat;
import me.elderel.UserSettings.util.PlayerConfig;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class PotionListener implements Listener {

    /**
     * Same check as in ClickListener: false for anything Integer.parseInt rejects, such as "" or
     * "1.5".
     */
    public static boolean isInt(String s)
    {
        try { 
            Integer.parseInt(s); 
        } catch(NumberFormatException nfe) {  
            return false; 
        }
        return true;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e){
        Player p = e.getPlayer();
        // Only adds effects; a player with the setting off keeps whatever effects they already
        // have.
        if(PlayerConfig.isEnabled(p, "effect")){
            if(isInt(Chat.getConfigMessage("jump_amp")) && isInt(Chat.getConfigMessage("speed_amp"))){
                int jump = Integer.parseInt(Chat.getConfigMessage("jump_amp"));
                int speed = Integer.parseInt(Chat.getConfigMessage("speed_amp"));
                // With jump_amp set to 1, jump-1 gives amplifier 0, the base level of the effect.
                p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, Integer.MAX_VALUE, jump-1));
                p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, speed-1));
            }else{
                Bukkit.getLogger().log(Level.SEVERE, "§cThere is not a correct number for the potions!");
            }     
        }
    }

    @EventHandler
    public void onSpawn(PlayerRespawnEvent e){
        final Player p = e.getPlayer();
        // The player is respawned after this event, which would drop anything applied now, so the
        // reapply waits one tick.
        Main.getMain().getServer().getScheduler().scheduleSyncDelayedTask(Main.getMain(), new Runnable(){
            @Override
            public void run() {
                // The setting and the config are read when the task runs, not when the respawn
                // event fired.
                if(PlayerConfig.isEnabled(p, "effect")){
                    if(isInt(Chat.getConfigMessage("jump_amp")) && isInt(Chat.getConfigMessage("speed_amp"))){
                        int jump = Integer.parseInt(Chat.getConfigMessage("jump_amp"));
                        int speed = Integer.parseInt(Chat.getConfigMessage("speed_amp"));
                        p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, Integer.MAX_VALUE, jump-1));
                        p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, speed-1));
                    }else{
                        Bukkit.getLogger().log(Level.SEVERE, "§cThere is not a correct number for the potions!");
                    }     
                }
            }
        }, 1L);
    }
    
    @EventHandler
    public void drink(PlayerItemConsumeEvent e){
	    // Milk clears all active effects when consumed, and this event fires before that happens,
	    // so reapplying waits one tick.
	    if(e.getItem().getType() == Material.MILK_BUCKET){
	    	final Player p = e.getPlayer();
	    	// p is final so the anonymous Runnable can capture it.
	    	Main.getMain().getServer().getScheduler().scheduleSyncDelayedTask(Main.getMain(), new Runnable(){
				@Override
				public void run() {
					if(PlayerConfig.isEnabled(p, "effect")){
			            if(isInt(Chat.getConfigMessage("jump_amp")) && isInt(Chat.getConfigMessage("speed_amp"))){
			                int jump = Integer.parseInt(Chat.getConfigMessage("jump_amp"));
			                int speed = Integer.parseInt(Chat.getConfigMessage("speed_amp"));
			                p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, Integer.MAX_VALUE, jump-1));
			                p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, speed-1));
			            }else{
			                Bukkit.getLogger().log(Level.SEVERE, "§cThere is not a correct number for the potions!");
			            }     
			        }
				}
	    	}, 1L);           
	    }
    }
}
