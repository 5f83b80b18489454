// Stand-in for Bukkit's static entry point: hands out the one running stand-in Server.
package org.bukkit;

public class Bukkit
{
	static Server server;

	public static Server getServer()
	{
		return server;
	}
}
