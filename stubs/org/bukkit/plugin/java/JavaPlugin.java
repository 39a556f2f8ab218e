// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.*;

public class JavaPlugin {
	public File dataFolder;
	FileConfiguration config;

	public void onEnable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Server getServer() {
		return Bukkit.server;
	}

	public FileConfiguration getConfig() {
		if(config == null) {
			reloadConfig();
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unlike Bukkit, this sets no defaults from a config.yml bundled in the jar.
	 */
	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
	}
}
