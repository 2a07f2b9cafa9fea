// Stand-in for the Bukkit API: a plugin's main class, with its plugin.yml, data folder and config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {

	private final Map<?, ?> description = read(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private FileConfiguration config;

	public File getDataFolder() {
		return new File(Bukkit.getServer().getWorldContainer(), "plugins/" + description.get("name"));
	}

	public void saveResource(String path, boolean replace) {
		File file = new File(getDataFolder(), path);
		// An existing file is left as it is without the warning Bukkit logs, and a missing
		// resource is not reported with the IllegalArgumentException Bukkit throws.
		if (replace || !file.exists()) {
			file.getParentFile().mkdirs();
			try (InputStream in = getClass().getClassLoader().getResourceAsStream(path)) {
				Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public PluginCommand getCommand(String name) {
		for (Map.Entry<?, ?> command : ((Map<?, ?>) description.get("commands")).entrySet()) {
			if (command.getKey().equals(name) || ((Map<?, ?>) command.getValue()).get("aliases") instanceof List<?> aliases && aliases.contains(name)) {
				return commands.computeIfAbsent((String) command.getKey(), PluginCommand::new);
			}
		}
		return null;
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	// each key missing from the data folder's config.yml comes from the bundled one
	public void reloadConfig() {
		Map<Object, Object> values = new HashMap<>(read(getClass().getClassLoader().getResourceAsStream("config.yml")));
		try {
			values.putAll(read(new FileInputStream(new File(getDataFolder(), "config.yml"))));
		} catch (FileNotFoundException e) {
			// no file yet: the bundled values stand
		}
		config = new FileConfiguration(values);
	}

	public void saveDefaultConfig() {
		saveResource("config.yml", false);
	}

	public void onEnable() {
	}

	private static Map<?, ?> read(InputStream in) {
		try (in) {
			Map<?, ?> yaml = new Yaml().load(in);
			return yaml == null ? Map.of() : yaml;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
