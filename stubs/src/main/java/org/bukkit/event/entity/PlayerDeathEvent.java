// Stand-in for Bukkit's PlayerDeathEvent: the player who died and the items it drops.
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerDeathEvent
{
	final Player player;
	final List<ItemStack> drops;

	public PlayerDeathEvent(Player player, List<ItemStack> drops)
	{
		this.player = player;
		this.drops = drops;
	}

	public Player getEntity()
	{
		return player;
	}

	public EntityType getEntityType()
	{
		return EntityType.PLAYER;
	}

	public List<ItemStack> getDrops()
	{
		return drops;
	}
}
