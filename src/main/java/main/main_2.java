/*
 * Applies potion effects listed per world in the plugin config to players while they are in those
 * worlds. The static map active, keyed by world name, is filled from config on enable and by
 * reload, which the command executor calls, and every listener reads it. Joining or entering a
 * listed world adds that world's effects, leaving a world or quitting removes the same effect
 * types, and drinking milk reapplies them a second later. reload strips the old effects from
 * online players before rebuilding the map, then applies the new ones.
 */
package main;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class main_2 extends JavaPlugin implements Listener {
	
	/**
	 * Set in onEnable, and the static reload reads the config through it, so reload must not run
	 * before the plugin is enabled.
	 */
	private static Plugin plugin;
	/**
	 * Maps each world name to the effects applied there; keys are matched exactly against
	 * World.getName().
	 */
	private static HashMap<String,List<PotionEffect>> active = new HashMap<String,List<PotionEffect>>();
	
	@Override
	public void onEnable(){
		
		plugin = this;
		if(!new File(this.getDataFolder(), "config.yml").exists()){
			this.saveDefaultConfig();
		}
		
		// Registering this instance lets the four @EventHandler methods below receive player
		// events.
		this.getServer().getPluginManager().registerEvents(this, this);
		this.getCommand("worldeffects").setExecutor(new Commands());
		
		getPlugin().reloadConfig();
		FileConfiguration config = this.getConfig();
		
		// Only top-level keys are read, and each one is taken as a world name; getStringList gives
		// an empty list for a key that holds no list, so that world gets no effects.
		Set<String> worldNames = config.getKeys(false);
		
		// Each config entry is "EFFECT_NAME, amplifier"
		for(String worldName : worldNames){
			// An entry with no comma or a non-numeric amplifier throws inside this block, so that
			// whole world is left out of the map and its stack trace is printed, while the other
			// worlds still load.
			try{
				List<String> effectStrings = config.getStringList(worldName);
				List<PotionEffect> effects = new ArrayList<PotionEffect>();
				for(String entry : effectStrings){
					String[] parts = entry.split(",");
					PotionEffectType type = PotionEffectType.getByName(parts[0]);
					// Spaces are stripped only from the amplifier, so "SPEED, 1" gives amplifier
					// 1, but the type name keeps any spaces it has.
					int amplifier = Integer.parseInt(parts[1].replaceAll(" ", ""));
					// A duration of Integer.MAX_VALUE ticks keeps the effect on for practically
					// unlimited time, and amplifier 1 means level II.
					PotionEffect effect = new PotionEffect(type, Integer.MAX_VALUE, amplifier);
					effects.add(effect);
				}
				active.put(worldName,effects);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	@EventHandler
    public void food(final PlayerItemConsumeEvent event){
        final World world = event.getPlayer().getWorld();
        final Player player = event.getPlayer();
        
        // Milk clears all effects, so reapply the world's effects shortly afterwards
        if(active.containsKey(world.getName())&&event.getItem().getType().equals(Material.MILK_BUCKET)){
			new BukkitRunnable(){
				@Override
				public void run() {
					// The world is looked up again when the task runs, so a player who changed
					// world during the delay gets the new world's effects, or none.
					List<PotionEffect> effects = active.get(player.getWorld().getName());
					if(effects==null){
						return;
					}
					for(PotionEffect effect : effects){
				    	player.addPotionEffect(effect);
				    }
				}
				
			}.runTaskLater(this, 20);
        
        }

    }
	@EventHandler
	public void changeworld(PlayerChangedWorldEvent event){
		World world = event.getPlayer().getWorld();
		World from = event.getFrom();
		Player player = event.getPlayer();
	
		if(active.containsKey(from.getName())){
			List<PotionEffect> effects = active.get(from.getName());
		    for(PotionEffect effect : effects){
		    	// Only the type is removed, so an effect of the same type from any other source is
		    	// removed as well.
		    	player.removePotionEffect(effect.getType());
		    }
			
		}
		if(active.containsKey(world.getName())){
			List<PotionEffect> effects = active.get(world.getName());
		    for(PotionEffect effect : effects){
		    	player.addPotionEffect(effect);
		    }
		    return;
		    
	}
	}
	@EventHandler
	public void logout(PlayerQuitEvent event){
		Player player = event.getPlayer();
		World old = player.getWorld();
		// Removing the effects on quit means the player rejoins without them, and Join adds them
		// back only if that world is still listed.
		if(active.containsKey(old.getName())){
			List<PotionEffect> effects = active.get(old.getName());
			for(PotionEffect effect : effects){
				player.removePotionEffect(effect.getType());
			}
		    return;
	}
	}
	@EventHandler
	public void Join(PlayerJoinEvent event){
		Player player = event.getPlayer();
		World world = player.getWorld();
		if(active.containsKey(world.getName())){
		    List<PotionEffect> effects = active.get(world.getName());
		    for(PotionEffect effect : effects){
		    	player.addPotionEffect(effect);
		    }
		    return;
	}
	}
	
	
	public static Plugin getPlugin(){
		return plugin;
	}
	public static void reload(){
		Collection<? extends Player> players = Bukkit.getOnlinePlayers();
		if(players.size()>0){
			for(Player player : players){
				// The old effects are removed while the map still holds the previous config,
				// because after clear() those types can no longer be found.
				World old = player.getWorld();
				if(active.containsKey(old.getName())){
					for(PotionEffect effect : active.get(old.getName())){
						player.removePotionEffect(effect.getType());
					}
				}
			}
		}
		
		
		active.clear();
		getPlugin().reloadConfig();
		FileConfiguration config = getPlugin().getConfig();
		for(String worldName : config.getKeys(false)){
			try{
				List<String> effectStrings = config.getStringList(worldName);
				List<PotionEffect> effects = new ArrayList<PotionEffect>();
				for(String entry : effectStrings){
					String[] parts = entry.split(",");
					PotionEffectType type = PotionEffectType.getByName(parts[0]);
					int amplifier = Integer.parseInt(parts[1].replaceAll(" ", ""));
					PotionEffect effect = new PotionEffect(type, Integer.MAX_VALUE, amplifier);
					effects.add(effect);
				}
				active.put(worldName,effects);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		
		// The player list is fetched again after the rebuild, and each player in a listed world
		// gets the new effects.
		players = Bukkit.getOnlinePlayers();
		if(players.size()>0){
			for(Player player : players){
				World world = player.getWorld();
				if(active.containsKey(world.getName())){
					for(PotionEffect effect : active.get(world.getName())){
						player.addPotionEffect(effect);
					}
				}
			}
		}
	}
}
