/*
 * Plugin entry point: on enable it loads the config, copies "general.defaultjoin.join" into the
 * shared join flag, builds one executor per command and binds each to its command name, registers
 * the player listener and starts a repeating hunger task. Most executors get this instance and
 * read its config, join flag and server fields directly, so those fields must be set before any
 * command can run. On disable the in-memory config is written back to config.yml.
 */
package CalroLia.KnockBack;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class KnockBack extends JavaPlugin
{
	/**
	 * Shared store that the executors read, holding per-player entries under
	 * "general.players.<name>" and the spawn strings under "general.locations".
	 */
	public FileConfiguration config;
	Logger log; Server server; 
	
	KnockBackJoin joinExecutor; 
	KnockBackLocation locationExecutor; 
	KnockBackGameMode gameModeExecutor; 
	KnockBackAllowJoin allowJoinExecutor; 
	KnockBackTimeChange timeExecutor; 	
	KnockBackMoney moneyExecutor;
	KnockBackShop shopExecutor;
	KnockBackTop topExecutor;
	KnockBackKillAll killAllExecutor;
	KnockBackKickAll kickAllExecutor;
	
	public static long interval = 200;
	
	/**
	 * Gate that KnockBackJoin checks before letting anyone in; set at enable from the config and
	 * toggled at runtime by /kbjoin.
	 */
	public boolean join = false; 
	
	Location loc1 = null;
	Location loc2 = null;
	Location loc3 = null;
	Location loc4 = null;
	Location loc5 = null;
	Location loc6 = null;
	Location loc7 = null;
	Location loc8 = null;
	Location loc9 = null;
		
	public void onEnable()
	{		
		config = getConfig();
		
		// The default is only set in memory here; it reaches disk when onDisable saves.
		if(!config.contains("general.defaultjoin.join"))
		{
			config.set("general.defaultjoin.join", false);
		}
		
		// Together with the next check this copies the boolean into join; a key that was missing
		// has already been set to false above.
		if(!config.getBoolean("general.defaultjoin.join"))
		{
			join = false;
		}
		
		if(config.getBoolean("general.defaultjoin.join"))
		{
			join = true;
		}
	
		log = this.getLogger();
		
		// Assigned before the executors are built, because KnockBackKickAll and KnockBackKillAll
		// read teamSpawn.server.
		server = this.getServer();
		
		log.info("=============================================================");
		log.info("Bones Minigames Enabled!");
		log.info("Bones Minigames Created By: SampleDev!"); 
		log.info("=============================================================");
		
		joinExecutor = new KnockBackJoin(this);
		gameModeExecutor = new KnockBackGameMode();
		locationExecutor = new KnockBackLocation(this);
		allowJoinExecutor = new KnockBackAllowJoin(this);
		timeExecutor = new KnockBackTimeChange();
	
		moneyExecutor = new KnockBackMoney(this);
		shopExecutor = new KnockBackShop(this);
		topExecutor = new KnockBackTop(this);
		killAllExecutor = new KnockBackKillAll(this);
		kickAllExecutor = new KnockBackKickAll(this);
		
		// Bukkit's getCommand returns null for a name not declared in plugin.yml, so every name
		// bound here must be declared there.
		getCommand("join").setExecutor(joinExecutor);
		getCommand("gm").setExecutor(gameModeExecutor);
		getCommand("location").setExecutor(locationExecutor);
		getCommand("kbjoin").setExecutor(allowJoinExecutor);
		getCommand("time").setExecutor(timeExecutor);
		getCommand("points").setExecutor(moneyExecutor);
		getCommand("shop").setExecutor(shopExecutor);
		getCommand("top").setExecutor(topExecutor);
		getCommand("killall").setExecutor(killAllExecutor);
		getCommand("kickall").setExecutor(kickAllExecutor);
		
		this.getServer().getPluginManager().registerEvents(new KnockBackPlayerListener(this), this);
		// Keeps every online player's hunger full
		this.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() { public void run(){ for(Player p : server.getOnlinePlayers()) {
		// Delay and period are in ticks: the first run comes after 200 ticks (10 s at 20 ticks per
		// second), then once every 20 ticks; 20 is the full food level.
		p.setFoodLevel(20); }}},200L,20L);
	}	
		
	public void onDisable()
	{
		// Streak bonuses and streak resets are only in memory until a save; this one keeps them.
		try {
			// Writes to config.yml in the data folder, the same file getConfig loads by default.
			config.save(new File(getDataFolder(), "config.yml"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		log.info("Bones Minigames Disabled!");
	}
}
