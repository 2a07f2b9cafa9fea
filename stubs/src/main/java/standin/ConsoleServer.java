// Stand-in for a Minecraft server: loads the plugin, then plays its players' "NAME: TEXT" lines.
package standin;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer implements Server, PluginManager {

	public final JavaPlugin plugin;
	private final File folder;
	private final Map<String, ConsolePlayer> players = new LinkedHashMap<>();
	private final List<Listener> listeners = new ArrayList<>();

	// players as NAME or NAME=perm1,perm2
	public ConsoleServer(File folder, String... players) throws ReflectiveOperationException {
		this.folder = folder;
		for (String player : players) {
			String[] parts = player.split("[=,]");
			this.players.put(parts[0], new ConsolePlayer(parts[0], List.of(parts).subList(1, parts.length), new ArrayList<>()));
		}
		Map<?, ?> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		Bukkit.setServer(this);
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		ConsoleServer server = new ConsoleServer(new File("."), args);
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] parts = in.nextLine().split(": ", 2);
			server.say(parts[0], parts[1]);
		}
	}

	public void say(String name, String text) throws ReflectiveOperationException {
		Player player = players.get(name);
		if (!text.startsWith("/")) {
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player);
			callEvent(event);
			if (!event.isCancelled()) {
				broadcastMessage("<" + name + "> " + text);
			}
			return;
		}
		String[] words = text.substring(1).split(" ");
		PluginCommand command = plugin.getCommand(words[0]);
		if (command == null) {
			player.sendMessage("Unknown command.");
		} else if (!command.getExecutor().onCommand(player, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			player.sendMessage("/" + command.getName()); // a failed command gets its usage
		}
	}

	public void callEvent(AsyncPlayerChatEvent event) throws ReflectiveOperationException {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && List.of(method.getParameterTypes()).equals(List.of(event.getClass()))) {
					method.invoke(listener, event);
				}
			}
		}
	}

	public Player player(String name) {
		return players.get(name);
	}

	public List<String> messages(String name) {
		return players.get(name).messages;
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public Collection<? extends Player> getOnlinePlayers() {
		return players.values();
	}

	public int broadcastMessage(String message) {
		for (Player player : players.values()) {
			player.sendMessage(message);
		}
		return players.size();
	}

	public File getWorldContainer() {
		return folder;
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		// The plugin argument is ignored, whereas Bukkit refuses to register a listener for a
		// plugin that is not enabled.
		listeners.add(listener);
	}

	private record ConsolePlayer(String name, List<String> permissions, List<String> messages) implements Player {

		public void sendMessage(String message) {
			messages.add(message);
			System.out.println("[" + name + "] " + message);
		}

		public String getName() {
			return name;
		}

		public boolean hasPermission(String permission) {
			// Only the names listed at construction count here, with no operator status or
			// plugin.yml permission defaults as on a real server.
			return permissions.contains(permission);
		}
	}
}
