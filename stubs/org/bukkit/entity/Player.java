// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.*;

public class Player implements CommandSender {
	public World world;
	public final Map<PotionEffectType,PotionEffect> effects = new LinkedHashMap<PotionEffectType,PotionEffect>();
	private final String name;

	public Player(String name, World world){
		this.name = name;
		this.world = world;
	}
	public World getWorld(){
		return world;
	}
	public void addPotionEffect(PotionEffect effect){
		effects.put(effect.getType(), effect);
	}
	public void removePotionEffect(PotionEffectType type){
		effects.remove(type);
	}
	public boolean hasPermission(String permission){
		// Always false in this stub, unlike Bukkit, where the answer comes from the player's
		// permissions.
		return false;
	}
	public void sendMessage(String message){
		Bukkit.print(name + ": " + message);
	}
	public String toString(){
		return name + " " + world.getName() + " " + effects.values();
	}
}
