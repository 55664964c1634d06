// Minecraft server stand-in; see README.md.
package org.bukkit;

import java.util.*;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	static final Map<String, Player> players = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
	private static final PluginManager pluginManager = new PluginManager();

	public Logger getLogger() { return Logger.getLogger("Minecraft"); }

	public PluginManager getPluginManager() { return pluginManager; }

	/**
	 * Looks up exact names only, ignoring case; Bukkit's getPlayer also accepts a unique name
	 * prefix.
	 */
	public Player getPlayer(String name) { return players.get(name); }

	/**
	 * Instead of network clients, each stdin line "name action args" drives one join, event or
	 * command.
	 */
	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = (JavaPlugin) Class.forName(JavaPlugin.description.getString("main")).getConstructor().newInstance();
		plugin.onEnable();
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			String line = in.nextLine();
			Scanner words = new Scanner(line);
			String name = words.next(), word = words.next();
			Player player = players.get(name);
			Event event = switch (word) {
			case "move" -> new PlayerMoveEvent(player.location, new Location(words.nextDouble(), words.nextDouble(), words.nextDouble()));
			case "hit" -> new EntityDamageByEntityEvent(players.get(words.next()));
			case "break" -> new BlockBreakEvent();
			case "place" -> new BlockPlaceEvent();
			case "quit" -> new PlayerQuitEvent();
			default -> null;
			};
			if (event != null) {
				event.player = player;
				pluginManager.callEvent(event);
				System.out.println(line + (event.isCancelled() ? ": cancelled" : ": done"));
			} else if (word.equals("join")) {
				players.put(name, new Player(name, words.tokens().toList()));
			} else if (JavaPlugin.description.getString("commands." + word) != null) {
				plugin.onCommand(player, () -> word, word, words.tokens().toArray(String[]::new));
			}
			if (event instanceof PlayerMoveEvent move) {
				System.out.println(name + " is at " + (player.location = move.getTo()));
			}
			if (event instanceof PlayerQuitEvent) {
				players.remove(name);
			}
		}
		plugin.onDisable();
	}
}
