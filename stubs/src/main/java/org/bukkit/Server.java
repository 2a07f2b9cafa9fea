// Stand-in for the Bukkit API: the server that hosts the plugin.
package org.bukkit;

import java.io.File;
import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server {

	PluginManager getPluginManager();

	Collection<? extends Player> getOnlinePlayers();

	int broadcastMessage(String message);

	File getWorldContainer();
}
