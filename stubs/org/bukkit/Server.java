// Stand-in for a Minecraft server: loads the plugin and reads console lines.
package org.bukkit;

import java.io.File;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	Map<String, World> worlds = new HashMap<>();
	Map<String, Player> players = new HashMap<>();
	List<Listener> listeners = new ArrayList<>();
	Map<Runnable, long[]> tasks = new LinkedHashMap<>();
	Map<String, Object> description;
	JavaPlugin plugin;
	long tick;

	public static void main(String[] args) throws Exception {
		new Server(new File("plugins")).run(new Scanner(System.in));
	}

	public Server(File plugins) throws Exception {
		Bukkit.server = this;
		worlds.put("world", new World("world"));
		description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin)Class.forName((String)description.get("main")).getConstructor().newInstance();
		plugin.dataFolder = new File(plugins, (String)description.get("name"));
		plugin.onEnable();
	}

	public Server getPluginManager() {
		return this;
	}

	/**
	 * The plugin argument is ignored, whereas Bukkit records which plugin owns the listener.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.put(task, new long[] {tick + delay + 1, period});
	}

	public void run(Scanner in) {
		while(in.hasNextLine()) {
			try {
				line(in.nextLine().split(" "));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	void line(String[] w) throws Exception {
		switch(w[0]) {
		case "join" -> {
			Player p = player(w[1]);
			call(new PlayerJoinEvent(p));
			// Bukkit does no teleport on join; this one only prints the player's position.
			p.teleport(p.getLocation());
		}
		case "tp" -> player(w[1]).teleport(new Location(worlds.computeIfAbsent(w[2], World::new), Double.parseDouble(w[3]), Double.parseDouble(w[4]), Double.parseDouble(w[5])));
		case "op" -> player(w[1]).op = true;
		case "die" -> {
			PlayerRespawnEvent e = new PlayerRespawnEvent(player(w[1]), worlds.get("world").getSpawnLocation());
			call(e);
			e.getPlayer().teleport(e.respawn);
		}
		case "tick" -> {
			for(long n = Long.parseLong(w[1]); n > 0; n--) {
				tick++;
				tasks.forEach((task, t) -> {
					if(tick >= t[0]) {
						t[0] += t[1];
						task.run();
					}
				});
			}
		}
		default -> {
			int i = w[0].startsWith("/") ? 0 : 1;
			String label = w[i].substring(1);
			CommandSender sender = i == 0 ? new CommandSender() : player(w[0]);
			if(((Map<?, ?>)description.get("commands")).containsKey(label)) {
				// The result is ignored, whereas Bukkit sends the command's usage text when
				// onCommand returns false.
				plugin.onCommand(sender, new Command(), label, Arrays.copyOfRange(w, i + 1, w.length));
			} else {
				sender.sendMessage("Unknown command");
			}
		}
		}
	}

	Player player(String name) {
		return players.computeIfAbsent(name, n -> new Player(n, worlds.get("world").getSpawnLocation()));
	}

	void call(Object event) throws Exception {
		for(Listener l : listeners) {
			for(var m : l.getClass().getMethods()) {
				// Handlers run in registration order, with no EventHandler priority as in Bukkit.
				if(m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0] == event.getClass()) {
					m.invoke(l, event);
				}
			}
		}
	}
}
