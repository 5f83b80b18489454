// Stand-in for Bukkit's BukkitScheduler: repeating tasks on the stand-in server's tick clock, run on that clock's thread.
package org.bukkit.scheduler;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler
{
	long now;
	/** Each task's next tick and period. */
	final Map<Runnable, long[]> tasks = new LinkedHashMap<>();

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period)
	{
		// Rescheduling a Runnable replaces its task, unlike Bukkit.
		tasks.put(task, new long[] { now + delay, period });
		return tasks.size();
	}

	/**
	 * Advances the clock one tick and runs the tasks that are due.
	 */
	public void tick()
	{
		now++;
		tasks.forEach((task, times) -> {
			if(times[0] <= now)
			{
				times[0] += times[1];
				task.run();
			}
		});
	}
}
