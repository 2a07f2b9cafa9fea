package me.MelmeMex.ChatAssistant;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * <p>Listener-ul de chat al pluginului. Blocheaza mesajele jucatorilor
 * atunci cand chat-ul este blocat.
 *
 */

public class CAListener implements Listener{
	
	private final ChatAssistant plugin;
	
	public CAListener(ChatAssistant instance) {
		this.plugin = instance;
	}
	
	//EvantHandler-ul de mai jos ne ofera posibilitatea sa blocam chat-ul
	//temporar.

	@EventHandler
	public void onMessage(AsyncPlayerChatEvent e) {
		// Mesajele deja anulate sunt ignorate.
		if (e.isCancelled()) {
			return;
		}
		final Player p = e.getPlayer();
		// Players with chatassistant.lock.chat can keep talking while the lock is on. Everyone
		// else gets lock-msg with %Name replaced by their own name.
		if (plugin.isLocked() && !p.hasPermission("chatassistant.lock.chat")) {
			// Verifica ca chat-ul este blocat iar jucatorul nu
			//are permisiunea de a continua sa converseze.
			p.sendMessage(ChatColor.translateAlternateColorCodes('&',
					plugin.getConfig().getString("lock-msg").replace("%Name",
							p.getName())));

			// Cancelling stops the message from reaching anyone, but the sender still sees the
			// notice sent above.
			e.setCancelled(true);
		}
	}
}
