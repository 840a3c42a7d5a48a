// Bukkit API stand-in.
package org.bukkit.potion;

public enum PotionEffectType {
	SPEED, JUMP, NIGHT_VISION, FIRE_RESISTANCE;

	public static PotionEffectType getByName(String name){
		for(PotionEffectType type : values()){
			if(type.name().equals(name)){
				return type;
			}
		}
		return null;
	}
}
