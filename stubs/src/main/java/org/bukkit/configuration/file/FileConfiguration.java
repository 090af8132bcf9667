// Stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.*;
import org.yaml.snakeyaml.nodes.Tag;

public abstract class FileConfiguration {
	Map<String, Object> data = new LinkedHashMap<>();

	public abstract FileConfigurationOptions options();
	/**
	 * Defaults go into the data itself, so save writes them; Bukkit keeps defaults apart.
	 */
	public void addDefault(String path, Object value) { data.merge(path, value, FileConfiguration::merge); }
	public boolean isSet(String path) { return getString(path) != null; }
	public boolean getBoolean(String path, boolean def) { return isSet(path) ? Boolean.parseBoolean(getString(path)) : def; }
	public String getString(String path) {
		Object value = data;
		for (String key : path.split("\\.")) value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		return value == null ? null : value.toString();
	}
	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		try (Writer out = new FileWriter(file)) { out.write(new Yaml().dumpAs(data, Tag.MAP, DumperOptions.FlowStyle.BLOCK)); }
	}
	// The value, with the defaults it lacks
	static Object merge(Object value, Object def) {
		if (value instanceof Map && def instanceof Map) ((Map<String, Object>) def).forEach((key, d) -> ((Map<String, Object>) value).merge(key, d, FileConfiguration::merge));
		return value;
	}
}
