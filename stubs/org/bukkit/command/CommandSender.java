// Stand-in for Bukkit's CommandSender; the console holds every permission.
package org.bukkit.command;

public class CommandSender {
	public String name = "console";
	public boolean op = true;

	public boolean hasPermission(String permission) {
		return op;
	}

	public void sendMessage(String message) {
		System.out.println("to " + name + ": " + message);
	}
}
