// Minecraft server stand-in.
package org.bukkit;

import java.util.*;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Server {
	static final Map<String, Player> players = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
	private static final PluginManager pluginManager = new PluginManager();

	public Logger getLogger() { return Logger.getLogger("Minecraft"); }

	public PluginManager getPluginManager() { return pluginManager; }

	public Player getPlayer(String name) { return players.get(name); }
}
