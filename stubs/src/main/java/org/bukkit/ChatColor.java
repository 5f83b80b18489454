// Stand-in for Bukkit's ChatColor: the colours the plugin uses, as section-sign codes.
package org.bukkit;

public enum ChatColor
{
	DARK_GREEN('2'), DARK_AQUA('3'), GOLD('6'), GRAY('7'), GREEN('a'), AQUA('b'), RED('c'), WHITE('f');

	final char code;

	ChatColor(char code)
	{
		this.code = code;
	}

	public String toString()
	{
		return "\u00a7" + code;
	}

	public static String stripColor(String text)
	{
		// Removes the section sign with any following character, unlike Bukkit's, which removes
		// only colour and format codes.
		return text.replaceAll("\u00a7.", "");
	}
}
