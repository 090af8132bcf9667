// Stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.*;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
	private PluginDescriptionFile description;
	private File folder, file;
	private FileConfiguration config;

	public void init(Map<String, ?> yml, File jar) { // by the stand-in server
		description = new PluginDescriptionFile((String) yml.get("name"), (String) yml.get("version"), (String) yml.get("main"));
		folder = new File(jar.getParentFile(), (String) yml.get("name"));
		file = jar;
		reloadConfig();
		onEnable();
	}
	/**
	 * True once init has run; Bukkit tracks enabling and disabling.
	 */
	public boolean isEnabled() { return description != null; }
	public PluginDescriptionFile getDescription() { return description; }
	public File getDataFolder() { return folder; }
	protected File getFile() { return file; }
	public void onEnable() {}
	public void onDisable() {}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
	public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) { return null; }

	public FileConfiguration getConfig() { return config; }
	public void saveConfig() { try { config.save(new File(folder, "config.yml")); } catch (IOException e) { e.printStackTrace(); } }
	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(new File(folder, "config.yml"));
		// Jar defaults get merged into the loaded values; Bukkit keeps them as separate defaults.
		new Yaml().<Map<String, Object>>load(getClass().getResourceAsStream("/config.yml")).forEach(config::addDefault);
	}
}
