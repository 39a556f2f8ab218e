// Stand-in for Bukkit's Player: an op holds every permission, anyone else none.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	Location location;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
		op = false;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location;
	}

	public void teleport(Location l) {
		location = l;
		System.out.println(name + " at " + l.getWorld().getName() + " " + l.getX() + " " + l.getY() + " " + l.getZ());
	}
}
