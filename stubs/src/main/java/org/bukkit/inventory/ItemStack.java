// Stand-in for Bukkit's ItemStack: a type, an amount and enchantments.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;

public class ItemStack
{
	final Material type;
	final int amount;
	final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

	public ItemStack(Material type, int amount)
	{
		this.type = type;
		this.amount = amount;
	}

	public void addUnsafeEnchantment(Enchantment enchantment, int level)
	{
		enchantments.put(enchantment, level);
	}

	public Material getType()
	{
		return type;
	}

	public int getTypeId()
	{
		return type.getId();
	}

	public int getAmount()
	{
		return amount;
	}

	public Map<Enchantment, Integer> getEnchantments()
	{
		return enchantments;
	}

	public String toString()
	{
		// Gives text such as "APPLE x20", unlike Bukkit's ItemStack{...} form.
		return type + " x" + amount + (enchantments.isEmpty() ? "" : " " + enchantments);
	}
}
