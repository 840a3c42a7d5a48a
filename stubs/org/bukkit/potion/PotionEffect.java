// Bukkit API stand-in.
package org.bukkit.potion;

public class PotionEffect {
	private final PotionEffectType type;
	private final int amplifier;

	/**
	 * The duration is dropped in this stub, unlike Bukkit, which keeps it.
	 */
	public PotionEffect(PotionEffectType type, int duration, int amplifier){
		if(type == null){
			throw new IllegalArgumentException("null type");
		}
		this.type = type;
		this.amplifier = amplifier;
	}
	public PotionEffectType getType(){
		return type;
	}
	@Override
	public String toString(){
		return type + " " + amplifier;
	}
}
