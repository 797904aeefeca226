// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists())
			try (Reader r = Files.newBufferedReader(file.toPath())) {
				Map<String, Object> map = new Yaml().load(r);
				if (map != null)
					config.values.putAll(map);
			} catch (IOException e) {
				// Bukkit logs this and returns an empty configuration instead.
				throw new UncheckedIOException(e);
			}
		return config;
	}
}
