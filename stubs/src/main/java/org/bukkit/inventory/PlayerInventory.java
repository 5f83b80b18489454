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
		// Unlike Bukkit, stacks never merge, and an item that finds no free slot is dropped with
		// no leftover map returned.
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
	 * Empties one slot.
	 */
	public void clear(int slot)
	{
		contents[slot] = null;
	}

	public void clear()
	{
		contents = new ItemStack[36];
		armor = new ItemStack[4];
	}

	public ItemStack getHelmet()
	{
		return armor[0];
	}

	public void setHelmet(ItemStack item)
	{
		armor[0] = item;
	}

	public ItemStack getChestplate()
	{
		return armor[1];
	}

	public void setChestplate(ItemStack item)
	{
		armor[1] = item;
	}

	public ItemStack getLeggings()
	{
		return armor[2];
	}

	public void setLeggings(ItemStack item)
	{
		armor[2] = item;
	}

	public ItemStack getBoots()
	{
		return armor[3];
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
