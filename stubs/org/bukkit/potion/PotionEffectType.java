// Bukkit API stand-in.
package org.bukkit.potion;

public enum PotionEffectType {
	/**
	 * Only four types exist in this stub, so names of other Bukkit effect types give null here.
	 */
	SPEED, JUMP, NIGHT_VISION, FIRE_RESISTANCE;

	public static PotionEffectType getByName(String name){
		try{
			return valueOf(name);
		}catch(IllegalArgumentException e){
			return null;
		}
	}
}
