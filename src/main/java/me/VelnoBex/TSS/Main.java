/*
 * Rotates a world's spawn point through numbered spawn files on a timer, and sends joining and
 * respawning players to that world spawn. The plugin config holds the current index, the spawn
 * count, the world name and the period in seconds. The repeating task advances currentnum, wraps
 * it to 1 when the next SpawnN.yml is absent, saves it, and applies that file's coordinates as the
 * world spawn. The task is scheduled on enable when spawns exist, otherwise on the first addspawn,
 * and the enabled flag stops it from being scheduled twice.
 */
package me.VelnoBex.TSS;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	/**
	 * Set in onEnable before any SpawnLocator is built, since SpawnLocator reads the data folder
	 * and config through it.
	 */
	static Main instance;
	
	/**
	 * Index of the spawn file in use, reloaded from CurrentSpawnNum on enable.
	 */
	int currentnum = 1;
	boolean enabled = false;
	
	public void onEnable() {
		getConfig().addDefault("CurrentSpawnNum", 1);
		getConfig().addDefault("NumberOfSpawns", 0);
		getConfig().addDefault("World", "world");
		// Seconds, multiplied by 20 ticks per second when scheduling, so 86400 becomes 1,728,000
		// ticks.
		getConfig().addDefault("Time", (24*60*60)); //24 hours
		
		// Missing keys are written into config.yml on the following save.
		getConfig().options().copyDefaults(true);
		saveConfig();
		
		currentnum = getConfig().getInt("CurrentSpawnNum");
		
		instance = this;
		getServer().getPluginManager().registerEvents(this, this);
		
		if(getConfig().getInt("NumberOfSpawns") > 0) {
			enabled = true;
			// Cycle to the next spawn file, wrapping back to the first one when it doesn't exist
			Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
				public void run() {
					// Increment before the existence check: with Spawn1 and Spawn2 present and
					// currentnum 2, it becomes 3, no file exists, so it resets to 1. The zero
					// delay runs this once right after enable, advancing the index each startup.
					currentnum++;
					if(!new File(getDataFolder(), "Spawn"+currentnum+".yml").exists()) {
						currentnum = 1;
					}
					getConfig().set("CurrentSpawnNum", currentnum);
					saveConfig();
					SpawnLocator sl = new SpawnLocator(currentnum);
					sl.load();
					Location l = sl.getLocation();
					// Coordinates are cast to int, truncating toward zero.
					Bukkit.getWorld(getConfig().getString("World")).setSpawnLocation((int)l.getX(), (int)l.getY(), (int)l.getZ());
					System.out.println("[TSR] New spawn location set to: " + l.getX()+", " + l.getY()+", " + l.getZ());
				}
			}, 0, getConfig().getInt("Time")*20);
		}
		
	}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(label.equalsIgnoreCase("tsr")) {
			if(args.length == 1) {
				if(args[0].equalsIgnoreCase("addspawn") && sender.hasPermission("tsr.add") && sender instanceof Player) {
					// The rotation world becomes whichever world the latest spawn was added in.
					getConfig().set("World", ((Player)sender).getWorld().getName());
					FileConfiguration fc = getConfig();
					// The new file number is the old count plus one, keeping files numbered
					// consecutively from 1.
					fc.set("NumberOfSpawns", fc.getInt("NumberOfSpawns")+1);
					
					SpawnLocator sl = new SpawnLocator(fc.getInt("NumberOfSpawns"));
					sl.create();
					sl.setLocation(((Player)sender).getLocation());
					
					sender.sendMessage("[TSS] Added spawn at your location!");
					saveConfig();
					// Only schedules when no task was started in onEnable or an earlier addspawn.
					if(!enabled) {
						enabled = true;
						Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
							public void run() {
								currentnum++;
								if(!new File(getDataFolder(), "Spawn"+currentnum+".yml").exists()) {
									currentnum = 1;
								}
								getConfig().set("CurrentSpawnNum", currentnum);
								saveConfig();
								SpawnLocator sl = new SpawnLocator(currentnum);
								sl.load();
								Location l = sl.getLocation();
								Bukkit.getWorld(getConfig().getString("World")).setSpawnLocation((int)l.getX(), (int)l.getY(), (int)l.getZ());
								System.out.println("[TSS] New spawn location set to: " + l.getX()+", " + l.getY()+", " + l.getZ());
							}
						}, 0, getConfig().getInt("Time")*20);
					}
				}
				// Reads the file for the current index directly rather than the world spawn.
				if(args[0].equalsIgnoreCase("spawn") && sender.hasPermission("tsr.spawn") && sender instanceof Player) {
					SpawnLocator sl = new SpawnLocator(currentnum);
					sl.load();
					((Player)sender).teleport(sl.getLocation());
					sender.sendMessage("[TSR] Teleported to current spawn location");
				}
				// Only the config is reread; currentnum and the running task's period stay as they
				// are.
				if(args[0].equalsIgnoreCase("reload") && sender.hasPermission("tsr.reload")) {
					reloadConfig();
				}
			} else {
				// Any argument count other than one shows this usage line.
				sender.sendMessage("[TSR] Commands: /tsr addspawn, /tsr spawn");
			}
		}
		// Returning true for every path keeps Bukkit from printing the command's usage text.
		return true;
	}
	@EventHandler
	public void onRespawn(PlayerRespawnEvent e) {
		// Uses the spawn of the world the player is in when respawning.
		e.setRespawnLocation(e.getPlayer().getWorld().getSpawnLocation());
	}
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		e.getPlayer().teleport(e.getPlayer().getWorld().getSpawnLocation());
	}
}
