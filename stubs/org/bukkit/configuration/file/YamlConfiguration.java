// Stand-in for Bukkit's YamlConfiguration.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			// An empty file leaves values null here, unlike Bukkit.
			config.values = new Yaml().load(Files.readString(file.toPath()));
		} catch (IOException e) {
			// A missing file loads empty
		}
		return config;
	}
}
