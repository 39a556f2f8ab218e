// Stand-in for Bukkit's FileConfiguration, saved as YAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	/**
	 * Lookups ignore defaults and treat dotted paths as flat keys, unlike Bukkit's nested
	 * sections.
	 */
	Map<String, Object> values = new LinkedHashMap<>(), defaults = new LinkedHashMap<>();

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean copy) {
		if(copy) {
			defaults.forEach(values::putIfAbsent);
		}
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}

	public int getInt(String path) {
		return ((Number)values.getOrDefault(path, 0)).intValue();
	}

	public String getString(String path) {
		return Objects.toString(values.get(path), null);
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), new Yaml().dump(values));
	}
}
