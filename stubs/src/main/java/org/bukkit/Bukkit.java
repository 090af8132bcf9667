// Stand-in.
package org.bukkit;

import java.io.File;
import org.bukkit.plugin.PluginManager;

public class Bukkit {
	public static PluginManager pluginManager;
	public static PluginManager getPluginManager() { return pluginManager; }
	/**
	 * Fixed path here; Bukkit uses its configured update folder.
	 */
	public static File getUpdateFolderFile() { return new File("plugins", "update"); }
}
