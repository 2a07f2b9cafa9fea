// Stand-in for the Bukkit API: the keys of a config file and their values.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {

	private final Map<?, ?> values;

	public FileConfiguration(Map<?, ?> values) {
		this.values = values;
	}

	public String getString(String path) {
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}

	public FileConfigurationOptions options() {
		return new FileConfigurationOptions();
	}
}
