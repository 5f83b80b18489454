// Stand-in for Bukkit's Material: the item types the plugin hands out, with their numeric ids.
package org.bukkit;

public enum Material
{
	APPLE(260), STICK(280), LEATHER_HELMET(298), LEATHER_CHESTPLATE(299), LEATHER_LEGGINGS(300), LEATHER_BOOTS(301), BONE(352);

	final int id;

	Material(int id)
	{
		this.id = id;
	}

	public int getId()
	{
		return id;
	}
}
