// Stand-in for Bukkit's World: a name, a spawn point, the time of day and the items lying on the ground.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;

public class World
{
	final String name;
	long time;
	public final List<ItemStack> items = new ArrayList<>();

	public World(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	/**
	 * Always 0, 64, 0 here; Bukkit returns the world's own spawn, which can be set.
	 */
	public Location getSpawnLocation()
	{
		return new Location(this, 0, 64, 0);
	}

	public long getTime()
	{
		return time;
	}

	public void setTime(long time)
	{
		this.time = time;
	}
}
