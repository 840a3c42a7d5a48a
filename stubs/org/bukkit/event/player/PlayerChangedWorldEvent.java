// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.World;

public class PlayerChangedWorldEvent extends PlayerEvent {
	private final World from;

	public PlayerChangedWorldEvent(World from){
		this.from = from;
	}
	public World getFrom(){
		return from;
	}
}
