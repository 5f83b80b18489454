// Stand-in for Bukkit's PotionEffect: a type, a duration in ticks and an amplifier.
package org.bukkit.potion;

public class PotionEffect
{
	final PotionEffectType type;
	final int duration, amplifier;

	/**
	 * Accepts a null type; Bukkit throws.
	 */
	public PotionEffect(PotionEffectType type, int duration, int amplifier)
	{
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public PotionEffectType getType()
	{
		return type;
	}

	public String toString()
	{
		return type + " " + duration + " " + amplifier;
	}
}
