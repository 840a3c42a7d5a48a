// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	public String name;
	public final Map<String,Command> commands = new HashMap<String,Command>();
	private FileConfiguration config;

	public abstract void onEnable();
	public Server getServer(){
		return Bukkit.getServer();
	}
	public File getDataFolder(){
		return new File("plugins", name);
	}
	public Command getCommand(String name){
		return commands.get(name);
	}
	public void saveDefaultConfig(){
		try{
			getDataFolder().mkdirs();
			// Throws when config.yml already exists, unlike Bukkit's saveDefaultConfig, which
			// leaves an existing file untouched.
			Files.copy(getClass().getResourceAsStream("/config.yml"), new File(getDataFolder(), "config.yml").toPath());
		}catch(IOException e){
			throw new RuntimeException(e);
		}
	}
	public void reloadConfig(){
		try{
			config = new FileConfiguration(new File(getDataFolder(), "config.yml"));
		}catch(IOException e){
			throw new RuntimeException(e);
		}
	}
	public FileConfiguration getConfig(){
		return config;
	}
}
