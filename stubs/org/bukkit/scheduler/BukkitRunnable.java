// Bukkit API stand-in.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	public void runTaskLater(Plugin plugin, long delay){
		// Scheduling the same runnable again only moves its due tick here, whereas Bukkit throws
		// IllegalStateException.
		Bukkit.tasks.put(this, Bukkit.tick + delay);
	}
}
