// Bukkit API stand-in, and the stand-in server's console.
package org.bukkit;

import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	public static final Map<Runnable,Long> tasks = new LinkedHashMap<Runnable,Long>();
	public static long tick;
	public static final Map<String,Player> players = new LinkedHashMap<String,Player>();
	private static final Server server = new Server();
	private static final StringBuilder out = new StringBuilder();
	private static JavaPlugin plugin;
	private static final CommandSender console = new CommandSender(){
		public boolean hasPermission(String permission){
			return true;
		}
		public void sendMessage(String message){
			print(message);
		}
	};

	public static Collection<? extends Player> getOnlinePlayers(){
		return players.values();
	}
	public static Server getServer(){
		return server;
	}
	public static void print(String line){
		out.append(line).append('\n');
	}
	public static void main(String[] args) throws Exception {
		enable();
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()){
			System.out.print(run(in.nextLine()));
		}
	}
	public static void enable() throws Exception {
		Map<String,Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin)Class.forName((String)description.get("main")).newInstance();
		plugin.name = (String)description.get("name");
		for(Object command : ((Map<?,?>)description.get("commands")).keySet()){
			plugin.commands.put((String)command, new Command());
		}
		plugin.onEnable();
	}
	/**
	 * Bukkit has no such method: it plays one line ("join name world", "tp name world", "eat name
	 * ITEM", "quit name", "wait ticks", "label" or "name /label") and returns all printed text
	 * plus each player's line, printing any exception instead of throwing it.
	 */
	public static String run(String line){
		String[] words = line.split(" ");
		try{
			Player player = players.get(words.length > 1 ? words[1] : "");
			switch(words[0]){
			case "join":
				player = new Player(words[1], new World(words[2]));
				players.put(words[1], player);
				call(new PlayerJoinEvent(), player);
				break;
			case "tp":
				World from = player.getWorld();
				player.world = new World(words[2]);
				call(new PlayerChangedWorldEvent(from), player);
				break;
			case "eat":
				Material material = Material.valueOf(words[2]);
				call(new PlayerItemConsumeEvent(new ItemStack(material)), player);
				if(material == Material.MILK_BUCKET){
					player.effects.clear();
				}
				break;
			case "quit":
				call(new PlayerQuitEvent(), player);
				players.remove(words[1]);
				break;
			case "wait":
				tick += Long.parseLong(words[1]);
				for(Runnable task : new ArrayList<Runnable>(tasks.keySet())){
					if(tasks.get(task) <= tick){
						tasks.remove(task);
						task.run();
					}
				}
				break;
			default:
				String label = words[words.length - 1].replace("/", "");
				Command command = plugin.getCommand(label);
				command.executor.onCommand(words.length > 1 ? players.get(words[0]) : console, command, label, new String[0]);
			}
		}catch(Exception e){
			print(String.valueOf(e));
		}
		for(Player player : players.values()){
			print(player.toString());
		}
		String text = out.toString();
		out.setLength(0);
		return text;
	}
	private static void call(PlayerEvent event, Player player) throws Exception {
		event.player = player;
		server.getPluginManager().callEvent(event);
	}
}
