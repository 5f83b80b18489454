// Stand-in for Bukkit's Enchantment: the two the plugin puts on its items.
package org.bukkit.enchantments;

public enum Enchantment
{
	DAMAGE_ALL, KNOCKBACK
}
