// Stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	public YamlConfigurationOptions options() { return new YamlConfigurationOptions(); }
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try (Reader in = new FileReader(file)) {
			// Malformed YAML is also dropped silently here; Bukkit logs it.
			config.data.putAll(new Yaml().<Map<String, Object>>load(in));
		} catch (Exception e) {} // no file, or an empty one
		return config;
	}
}
