/*
 * Wraps one numbered spawn file, SpawnN.yml, in the plugin's data folder. create writes the file
 * so Main's existence check finds it, setLocation stores coordinates and world name, and load
 * reads it back. getLocation reads fc, so load or create must run first. Coordinates return as
 * whole numbers, and the world comes from the plugin config.
 */
package me.VelnoBex.TSS;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class SpawnLocator {
	int id;
	FileConfiguration fc;
	File datafile;
	
	@SuppressWarnings("static-access")
	public SpawnLocator(int num) {
		this.id = num;
		datafile = new File(Main.instance.getDataFolder(), "Spawn"+num+".yml");
	}
	
	public void create() {
		// Loading a missing file gives an empty configuration, and saving it creates the file on
		// disk.
		fc = YamlConfiguration.loadConfiguration(datafile);
		try {
			fc.save(datafile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public void load() {
		fc = YamlConfiguration.loadConfiguration(datafile);
	}
	public void setLocation(Location l) {
		fc.set("X", l.getX());
		fc.set("Y", l.getY());
		fc.set("Z", l.getZ());
		
		fc.set("World", l.getWorld().getName());
		
		try {
			fc.save(datafile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	@SuppressWarnings("static-access")
	public Location getLocation() {
		// The stored values are doubles; getInt returns them without their fractions.
		int x = fc.getInt("X");
		int y = fc.getInt("Y");
		int z = fc.getInt("Z");
		
		// The world comes from the plugin config, not from the spawn file
		String world = Main.instance.getConfig().getString("World");
		return new Location(Bukkit.getWorld(world), x, y, z);
	}
}
