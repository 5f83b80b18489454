// Stand-in for Bukkit's Player: a connected player with real state, driven by the stand-in Server's console.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player implements CommandSender
{
	final Server server;
	final String name;
	final Set<String> permissions;
	final PlayerInventory inventory = new PlayerInventory();
	final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
	/** Every message the player received, colours stripped. */
	public final List<String> messages = new ArrayList<>();
	/** Set by the console: where the player walked to, and who kills it next. */
	public Location location;
	public Player killer;
	double health = 20;
	int food = 20, level;
	GameMode gameMode = GameMode.SURVIVAL;
	boolean online = true;

	public Player(Server server, String name, Set<String> permissions, Location location)
	{
		this.server = server;
		this.name = name;
		this.permissions = permissions;
		this.location = location;
	}

	public String getName()
	{
		return name;
	}

	public boolean hasPermission(String permission)
	{
		return permissions.contains(permission);
	}

	public void sendMessage(String message)
	{
		String text = ChatColor.stripColor(message);
		messages.add(text);
		System.out.println("[" + name + "] " + text);
	}

	public Server getServer()
	{
		return server;
	}

	public PlayerInventory getInventory()
	{
		return inventory;
	}

	public World getWorld()
	{
		return location.getWorld();
	}

	public Location getLocation()
	{
		return location;
	}

	public boolean teleport(Location to)
	{
		server.getPluginManager().callEvent(new PlayerTeleportEvent(this));
		location = to;
		return true;
	}

	/**
	 * Health 0 kills: the death event gets the inventory as drops, what is left of them falls to the ground,
	 * and the player respawns at the world's spawn with full health, level 0 and an empty inventory.
	 */
	public void setHealth(double health)
	{
		// No range check here, while Bukkit throws IllegalArgumentException for health below 0 or
		// above the maximum.
		this.health = health;
		if(health > 0)
		{
			return;
		}
		List<ItemStack> drops = Stream.concat(Arrays.stream(inventory.getContents()), Arrays.stream(inventory.getArmorContents())).filter(Objects::nonNull).collect(Collectors.toCollection(ArrayList::new));
		server.getPluginManager().callEvent(new PlayerDeathEvent(this, drops));
		System.out.println("[" + name + "] died, drops " + drops);
		getWorld().items.addAll(drops);
		inventory.clear();
		effects.clear();
		this.health = 20;
		food = 20;
		level = 0;
		killer = null;
		// The player respawns at once, unlike Bukkit, where a dead player stays dead until it
		// respawns.
		location = getWorld().getSpawnLocation();
	}

	public int getFoodLevel()
	{
		return food;
	}

	public void setFoodLevel(int food)
	{
		this.food = food;
	}

	public int getLevel()
	{
		return level;
	}

	public void setLevel(int level)
	{
		this.level = level;
	}

	public GameMode getGameMode()
	{
		return gameMode;
	}

	public void setGameMode(GameMode gameMode)
	{
		this.gameMode = gameMode;
	}

	public boolean addPotionEffect(PotionEffect effect)
	{
		effects.put(effect.getType(), effect);
		return true;
	}

	public Collection<PotionEffect> getActivePotionEffects()
	{
		return effects.values();
	}

	public Player getKiller()
	{
		return killer;
	}

	public void kickPlayer(String reason)
	{
		// Only marks the player offline; Bukkit also fires kick and quit events and disconnects
		// the player.
		online = false;
		System.out.println("[" + name + "] kicked: " + ChatColor.stripColor(reason));
	}

	public boolean isOnline()
	{
		return online;
	}

	/**
	 * Does nothing here; Bukkit resends the inventory to the client.
	 */
	public void updateInventory()
	{
	}

	public String toString()
	{
		return name + ": " + location + ", health " + health + ", food " + food + ", level " + level + ", " + gameMode + ", " + inventory + ", effects " + effects.values();
	}
}
