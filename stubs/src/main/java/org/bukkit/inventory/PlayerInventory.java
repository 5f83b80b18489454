// Stand-in for Bukkit's PlayerInventory: 36 slots and the four armour slots.
package org.bukkit.inventory;

import java.util.Arrays;

public class PlayerInventory
{
	ItemStack[] contents = new ItemStack[36];
	/** Helmet, chestplate, leggings, boots. */
	ItemStack[] armor = new ItemStack[4];

	public ItemStack[] getContents()
	{
		return contents.clone();
	}

	public ItemStack[] getArmorContents()
	{
		return armor.clone();
	}

	/**
	 * Puts each stack into the first empty slot.
	 */
	public void addItem(ItemStack... items)
	{
		for(ItemStack item : items)
		{
			int slot = Arrays.asList(contents).indexOf(null);
			if(slot >= 0)
			{
				contents[slot] = item;
			}
		}
	}

	/**
	 * Removes every stack of the item's type and amount.
	 */
	public void remove(ItemStack item)
	{
		for(int i = 0; i < contents.length; i++)
		{
			if(contents[i] != null && contents[i].type == item.type && contents[i].amount == item.amount)
			{
				contents[i] = null;
			}
		}
	}

	public void clear()
	{
		contents = new ItemStack[36];
		armor = new ItemStack[4];
	}

	public void setHelmet(ItemStack item)
	{
		armor[0] = item;
	}

	public void setChestplate(ItemStack item)
	{
		armor[1] = item;
	}

	public void setLeggings(ItemStack item)
	{
		armor[2] = item;
	}

	public void setBoots(ItemStack item)
	{
		armor[3] = item;
	}

	public String toString()
	{
		return "inventory " + Arrays.toString(Arrays.stream(contents).filter(s -> s != null).toArray()) + ", armour " + Arrays.toString(armor);
	}
}
