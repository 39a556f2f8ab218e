// Stand-in for Bukkit's World: a name and a spawn.
package org.bukkit;

public class World {
	String name;
	Location spawn = new Location(this, 0, 64, 0);

	World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Location getSpawnLocation() {
		return spawn;
	}

	public void setSpawnLocation(int x, int y, int z) {
		spawn = new Location(this, x, y, z);
	}
}
