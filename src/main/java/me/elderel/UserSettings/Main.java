/*
 * Plugin entry point: onEnable builds one command executor and six listeners, saves the bundled
 * default config, binds the executor to four command names and registers every listener. The
 * static instance is set last, so getMain returns it only once enabling has finished.
 */
package me.elderel.UserSettings;

import me.elderel.UserSettings.cmd.CommandSettings;
import me.elderel.UserSettings.listener.ChatListener;
import me.elderel.UserSettings.listener.ClickListener;
import me.elderel.UserSettings.listener.PotionListener;
import me.elderel.UserSettings.listener.PunchListener;
import me.elderel.UserSettings.listener.TimeListener;
import me.elderel.UserSettings.util.PlayerConfig;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandExecutor;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	/**
	 * Assigned at the end of onEnable and null before that.
	 */
	public static Main instance;

	public void onEnable() {
		CommandSettings cmd = new CommandSettings(this);
		ClickListener click = new ClickListener(this);
		PlayerConfig pc = new PlayerConfig(this);
		ChatListener cl = new ChatListener();
		TimeListener tl = new TimeListener();
		PunchListener pl = new PunchListener();
		PotionListener el = new PotionListener();
		
		saveDefaultConfig();
		registerCommand("settings", cmd);
		registerCommand("usersettings", cmd);
		registerCommand("usettings", cmd);
		registerCommand("setting", cmd);
		registerListener(click);
		registerListener(pc);
		registerListener(cl);
		registerListener(tl);
		registerListener(pl);
		registerListener(el);
		
		instance = this;	
	}
	
	public void onDisable() {
		
	}
	
	public void registerCommand(String name, CommandExecutor executor){
		// getCommand returns null for a name absent from plugin.yml, so each of the four names
		// passed in onEnable must be declared there.
		getCommand(name).setExecutor(executor);
	}
	
	public void registerListener(Listener listener){
		Bukkit.getPluginManager().registerEvents(listener, this);
	}
	
	public static final Main getMain(){
		return instance;
	}
}
