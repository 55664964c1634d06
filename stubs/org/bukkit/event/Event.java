// Bukkit API stand-in; the server sets the player.
package org.bukkit.event;

import org.bukkit.entity.Player;

public abstract class Event {
	public Player player;
	private boolean cancelled;

	public Player getPlayer() { return player; }

	public boolean isCancelled() { return cancelled; }

	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
