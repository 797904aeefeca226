/*
 * Handles clicks in the settings menu, which it recognises by the same configured title the
 * command uses. A click on a named item is cancelled, plays a click sound and is matched to a
 * button. toggle flips and saves that setting, applying the daylight time or the potion effects at
 * once. A message is then sent and the menu closed.
 */
package me.elderel.UserSettings.listener;

import java.util.logging.Level;

import me.elderel.UserSettings.Main;
import me.elderel.UserSettings.util.Chat;
import me.elderel.UserSettings.util.Items;
import me.elderel.UserSettings.util.PlayerConfig;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class ClickListener implements Listener {

    public static Main main;

    public ClickListener(Main m){
        main = m;
    }

    /**
     * True when s parses as a decimal int, e.g. "2"; "2.5", "" or an out-of-range value give
     * false.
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

    public boolean check(Player p, String s, boolean b){
        if(PlayerConfig.getConfig(p).getBoolean(s) == b){
            return true;
        }else{
            return false;
        }
    }

    public void set(Player p, String s, boolean b){
        PlayerConfig.getConfig(p).set(s, b);
    }

    public void toggle(Player p, String s){
        // Flips the stored flag. For daylight, the new state also takes effect at once as a fixed
        // player time: 16000 when switched off and 0 when on, the values TimeListener applies on
        // join.
        if(PlayerConfig.isEnabled(p, s)){
            PlayerConfig.setEnabled(p, s, false);
            if(s.equalsIgnoreCase("daylight")){
                p.setPlayerTime(16000, false);
            }
        }else{
            PlayerConfig.setEnabled(p, s, true);
            if(s.equalsIgnoreCase("daylight")){
                p.setPlayerTime(0, false);
            }
        }
        PlayerConfig.getConfig(p).save();

    }

    @EventHandler
    public void onClick(InventoryClickEvent e){
        Inventory i = e.getInventory();
        Player p = (Player) e.getWhoClicked();

        // The menu is matched by title alone, so any inventory with the configured name is handled
        // here; items without a display name are ignored.
        if(i.getName().equalsIgnoreCase(Chat.getConfigMessage("inventory_name")) && e.getCurrentItem() != null 
                && e.getCurrentItem().hasItemMeta() && e.getCurrentItem().getItemMeta().hasDisplayName()){
            p.playSound(p.getLocation(), Sound.CLICK, 1.0f, 1.0f);
            // Cancelling keeps the button from being taken out of the menu.
            e.setCancelled(true);
            // Buttons are identified by comparing display names with items rebuilt for this player
            // by the same Items methods the command uses.
            if(e.getCurrentItem().getItemMeta().getDisplayName().equals(Items.chat(p).getItemMeta().getDisplayName())){
                toggle(p, "chat");
                Chat.sendReplacedConfigMessage(p, "chat_message_toggle");
            }else if(e.getCurrentItem().getItemMeta().getDisplayName().equals(Items.daylight(p).getItemMeta().getDisplayName())){
                toggle(p, "daylight");
                Chat.sendReplacedConfigMessage(p, "daylight_message_toggle");
            }else if(e.getCurrentItem().getItemMeta().getDisplayName().equals(Items.effect(p).getItemMeta().getDisplayName())){
                toggle(p, "effect");
                // toggle has already run, so this reads the new state.
                if(PlayerConfig.isEnabled(p, "effect")){
                    if(isInt(Chat.getConfigMessage("jump_amp")) && isInt(Chat.getConfigMessage("speed_amp"))){
                        int jump = Integer.parseInt(Chat.getConfigMessage("jump_amp"));
                        int speed = Integer.parseInt(Chat.getConfigMessage("speed_amp"));
                        // Amplifiers are zero-based, so a configured 2 becomes amplifier 1;
                        // Integer.MAX_VALUE ticks is the longest duration an int allows.
                        p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, Integer.MAX_VALUE, jump-1));
                        p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, speed-1));
                    }else{
                        Bukkit.getLogger().log(Level.SEVERE, "§cThere is not a correct number for the potions!");
                    }
                }else{
                    p.removePotionEffect(PotionEffectType.SPEED);
                    p.removePotionEffect(PotionEffectType.JUMP);
                }

                Chat.sendReplacedConfigMessage(p, "effect_message_toggle");
            }else if(e.getCurrentItem().getItemMeta().getDisplayName().equals(Items.pvp(p).getItemMeta().getDisplayName())){
                toggle(p, "pvp");
                Chat.sendReplacedConfigMessage(p, "pvp_message_toggle");
            }
            // Any click on a named item closes the menu, even one that matches no button.
            p.closeInventory();
        }
    }

}
