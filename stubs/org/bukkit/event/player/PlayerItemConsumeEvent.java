// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.inventory.ItemStack;

public class PlayerItemConsumeEvent extends PlayerEvent {
	private final ItemStack item;

	public PlayerItemConsumeEvent(ItemStack item){
		this.item = item;
	}
	public ItemStack getItem(){
		return item;
	}
}
