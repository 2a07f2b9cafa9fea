/*
 * Plugin entry point: on enable it writes the bundled config.yml into the data folder if it is
 * missing, registers the chat listener, and routes four command names to one shared command
 * handler. It also holds the chat-lock flag, which the command handler flips and the chat listener
 * reads. The flag is volatile so that a change made while handling a command is seen by the
 * asynchronous chat event threads.
 */
package me.MelmeMex.ChatAssistant;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * <p>Clasa principala a pluginului, de aici se face restul activarilor si
 * inregistrarilor.
 *
 */

public class ChatAssistant extends JavaPlugin{
	
	/**
	 * Kept only in memory, so every enable starts with chat unlocked.
	 */
	private volatile boolean chatLock = false;
	private Logger logger = Logger.getLogger("Minecraft");
	
	//Caracteristicile pluginului
	
	public void onEnable() {
		
		File configFile = new File(getDataFolder(), "config.yml");
		// Only a missing file is overwritten from the jar, so a server owner's edits to an
		// existing config survive restarts.
		if (!configFile.exists()) {
			saveResource("config.yml", true);
			logger.info("[ChatAssistant] Config creat.");
		}
			
			Bukkit.getServer().getPluginManager().registerEvents(new CAListener(this), this);
			final ClearChatCmd commandHandler = new ClearChatCmd(this);
			// Each name must be declared in the plugin description, because getCommand returns
			// null for an undeclared command.
			this.getCommand("chatassistant").setExecutor(commandHandler);
			this.getCommand("c").setExecutor(commandHandler);
			this.getCommand("cc").setExecutor(commandHandler);
			this.getCommand("clock").setExecutor(commandHandler);
			
			
			logger.info("ChatAssistant a fost activat.");
			
		
	}
	
	protected boolean isLocked() {
		return this.chatLock;
	}

	protected void setLockingState(final boolean lock) {
		this.chatLock = lock;
	}

	protected Logger getLog() {
		return this.logger;
	}

	/**
	 * Saves the default config file if it does not exist yet.
	 * 
	 */
	public void load() {
		
		this.getConfig().options().copyDefaults();
		this.saveDefaultConfig();
	}
}
