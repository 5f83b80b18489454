// Stand-in for Bukkit's PluginManager: keeps the listeners' @EventHandler methods and calls them with each event fired.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager
{
	final Map<Method, Listener> handlers = new LinkedHashMap<>();

	public void registerEvents(Listener listener, JavaPlugin plugin)
	{
		// Public methods only here; Bukkit also registers private @EventHandler methods the
		// listener's class declares.
		for(Method method : listener.getClass().getMethods())
		{
			if(method.isAnnotationPresent(EventHandler.class))
			{
				handlers.put(method, listener);
			}
		}
	}

	/**
	 * Calls every handler that takes the event; one that throws is printed and the others still run.
	 */
	public void callEvent(Object event)
	{
		handlers.forEach((method, listener) -> {
			if(method.getParameterTypes()[0].isInstance(event))
			{
				try
				{
					method.invoke(listener, event);
				}
				catch(ReflectiveOperationException e)
				{
					e.printStackTrace();
				}
			}
		});
	}
}
