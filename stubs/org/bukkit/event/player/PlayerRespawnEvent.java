// Stand-in for Bukkit's PlayerRespawnEvent.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerRespawnEvent {
	Player player;
	/**
	 * Read as a field here; Bukkit offers getRespawnLocation.
	 */
	public Location respawn;

	public PlayerRespawnEvent(Player player, Location respawn) {
		this.player = player;
		this.respawn = respawn;
	}

	public Player getPlayer() {
		return player;
	}

	public void setRespawnLocation(Location respawn) {
		this.respawn = respawn;
	}
}
