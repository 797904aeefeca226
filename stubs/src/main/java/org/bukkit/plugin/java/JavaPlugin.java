// Bukkit API stand-in. A plug-in's main class, made by the stand-in server from the plugin.yml of its jar.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	String name;
	File dataFolder;
	FileConfiguration config;
	final Map<String, PluginCommand> commands = new HashMap<>();

	@SuppressWarnings("unchecked")
	public static JavaPlugin load(File jar, File pluginsFolder) throws Exception {
		ClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, JavaPlugin.class.getClassLoader());
		Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.name = (String) yml.get("name");
		plugin.dataFolder = new File(pluginsFolder, plugin.name);
		Map<String, Object> commands = (Map<String, Object>) yml.get("commands");
		// Only command keys are registered and aliases are not read, though Bukkit's getCommand
		// also finds a command by alias.
		if (commands != null)
			for (String command : commands.keySet())
				plugin.commands.put(command.toLowerCase(), new PluginCommand(command));
		return plugin;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public String getName() {
		return name;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public FileConfiguration getConfig() {
		// Unlike Bukkit, the jar's config.yml is not set as defaults, so a key missing from the
		// file gives null.
		if (config == null)
			config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		return config;
	}

	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (!file.exists())
			try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
				dataFolder.mkdirs();
				Files.copy(in, file.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
	}
}
