package me.elderel.UserSettings.util;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;

import me.elderel.UserSettings.Main;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * One player's settings file in the plugin's data folder. It is read when it exists and written
 * by save().
 */
public class Config {
	private File file;
	private FileConfiguration config;

	public Config(Main main, String name) {
		file = new File(main.getDataFolder(), name);
		config = YamlConfiguration.loadConfiguration(file);
	}

	public String getString(String s) {
		return config.getString(s);
	}

	public boolean getBoolean(String s) {
		return config.getBoolean(s);
	}

	public void set(String s, boolean b) {
		config.set(s, b);
	}

	public void save() {
		try {
			config.save(file);
		} catch(IOException e) {
			Bukkit.getLogger().log(Level.SEVERE, "§cCould not save " + file.getName() + "!", e);
		}
	}
}
