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
			Map<String, Object> data = new Yaml().load(in);
			if (data != null) config.data = data;
		} catch (IOException e) {} // no file: empty
		return config;
	}
}
