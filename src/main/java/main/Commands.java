/*
 * Handles the worldeffects command: senders with the reload permission rebuild the per-world
 * effects, and everyone else gets a refusal.
 */
package main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Commands implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender.hasPermission("WorldEffects.reload")){
			main_2.reload();
			sender.sendMessage(ChatColor.GOLD+"WorldEffects reloaded");
			return true;
		}
		sender.sendMessage(ChatColor.DARK_RED+"No Permission");
		// Both branches return true, so Bukkit never prints the command's usage text.
		return true;
	}
}
