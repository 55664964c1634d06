// Bukkit API stand-in.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;

public final class Bukkit {
	/**
	 * Bukkit holds null until setServer.
	 */
	private static final Server server = new Server();

	public static Server getServer() { return server; }

	public static Player getPlayer(String name) { return server.getPlayer(name); }

	public static Collection<Player> getOnlinePlayers() { return Server.players.values(); }
}
