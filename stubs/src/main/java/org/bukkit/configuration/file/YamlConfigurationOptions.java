// Stand-in.
package org.bukkit.configuration.file;

public class YamlConfigurationOptions extends FileConfigurationOptions {
	public YamlConfigurationOptions copyDefaults(boolean value) { return this; }
	/**
	 * Ignored here; Bukkit writes the header on save.
	 */
	public YamlConfigurationOptions header(String value) { return this; }
}
