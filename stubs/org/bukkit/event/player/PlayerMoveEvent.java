// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.event.Event;

public class PlayerMoveEvent extends Event {
	private Location from, to;

	public PlayerMoveEvent(Location from, Location to) {
		this.from = from;
		this.to = to;
	}

	public Location getFrom() { return from; }

	public Location getTo() { return to; }

	/**
	 * Unlike Bukkit, null is accepted.
	 */
	public void setTo(Location to) { this.to = to; }
}
