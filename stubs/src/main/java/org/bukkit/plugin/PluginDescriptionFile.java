// Stand-in.
package org.bukkit.plugin;

public class PluginDescriptionFile {
	private final String version;
	/**
	 * Keeps only version; Bukkit also stores name and main.
	 */
	public PluginDescriptionFile(String name, String version, String mainClass) { this.version = version; }
	public String getVersion() { return version; }
}
