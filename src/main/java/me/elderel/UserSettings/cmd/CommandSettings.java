/*
 * Handles the settings commands. A player with usersettings.open gets a nine-slot menu titled by
 * the config's inventory_name, holding the chat, daylight, effect and pvp buttons in slots 0, 3, 5
 * and 8. Other players and non-player senders get a config message.
 */
package me.elderel.UserSettings.cmd;

import me.elderel.UserSettings.Main;
import me.elderel.UserSettings.util.Chat;
import me.elderel.UserSettings.util.Items;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class CommandSettings implements CommandExecutor {
	
	public static Main main;
	
    public CommandSettings(Main m){
        main = m;
    }
	
	/**
	 * Case-insensitive match on the command's registered name, not on the alias typed.
	 */
	public boolean is(Command cmd, String s){
		if(cmd.getName().equalsIgnoreCase(s)){
			return true;
		}else{
			return false;
		}
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(is(cmd,"settings") || is(cmd,"usersettings") || is(cmd,"usettings") || is(cmd,"setting")){
			if(sender instanceof Player){
			Player p = (Player) sender;
			Inventory settings = Bukkit.createInventory(p, 9, Chat.getConfigMessage("inventory_name"));
				if(p.hasPermission("usersettings.open")){
				p.openInventory(settings);
				settings.setItem(0, Items.chat(p));
				settings.setItem(3, Items.daylight(p));
				settings.setItem(5, Items.effect(p));
				settings.setItem(8, Items.pvp(p));
				}else{
				Chat.sendConfigMessage(p, "no_perms");
				}
			}else{
				Chat.sendConfigMessage(sender, "not_a_player");
			}
		}
		// Returning true in every case stops Bukkit from printing the command's usage text.
		return true;
	}
	
}
