// Stand-in for the Bukkit API: the options of a FileConfiguration.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {

	// defaults are never copied into a saved file here
	public boolean copyDefaults() {
		return false;
	}
}
