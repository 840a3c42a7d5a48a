// Bukkit API stand-in.
package org.bukkit;

public enum Material {
	MILK_BUCKET, BREAD
}
