/*
 * Handles every command given to it by switching on the command's registered name, so any alias
 * reaches the same branch and the typed label is ignored. Replies are read from config keys, with
 * & colour codes translated and %Name replaced by the sender's name, so each key used must exist
 * in the config. /chatassistant shows help with no arguments and otherwise runs clear, version or
 * reload. /c clears chat for everyone, /cc clears only the sender's, and /clock toggles the lock
 * flag on the plugin that the chat listener checks.
 */
package me.MelmeMex.ChatAssistant;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * <p>Toate comenzile pluginului sunt tratate aici, impreuna cu
 * verificarea permisiunilor.
 *
 */

public class ClearChatCmd implements CommandExecutor{
	
	private ChatAssistant plugin;

	public ClearChatCmd(ChatAssistant instance) {
		this.plugin = instance;

	}


	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// getName is the name registered in the plugin, not the label typed, so aliases of a
		// command still match here.
		if (cmd.getName().equalsIgnoreCase("chatassistant")) {                            //comanda /chatassistant este setata!
			if (args.length == 0) {
				sendHelpMessage(sender);
			} else if (args[0].equalsIgnoreCase("clear")) {                               //Aici "clear" si permisiunea "chatassistant.clear" sunt setate.
				if (sender.hasPermission("chatassistant.clear")) {
					// Every online player gets the clear notice, but players with
					// chatassistant.ignore keep their history, while the others first get 100
					// blank lines.
					for (Player pp : Bukkit.getOnlinePlayers()) {
						if (pp.hasPermission("chatassistant.ignore")) {
							pp.sendMessage(ChatColor.translateAlternateColorCodes('&',
									this.plugin.getConfig().getString("clear-message").replace("%Name", sender.getName())));

						} else {
							this.sendClearMessage(pp);
							pp.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("clear-message").replace("%Name", sender.getName())));


						}
					}
				} else {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("no-permission")));
				}


			} else if (args[0].equalsIgnoreCase("version")) {               //Aici "version" este setat..... 
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "\u00a7aChatAssistant &f: &aversiune:0.1 &fCreat de Dan T."));
				sender.sendMessage("\u00a74Plugin link:\u00a76 coming soon");
			} else if (args[0].equalsIgnoreCase("reload")) {
				if (sender.hasPermission("chatassistant.reload")) {
					// The config is re-read before the reply key is fetched, so the Reload text
					// comes from the new file.
					this.plugin.reloadConfig();
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Reload")));
				} else {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("no-permission")));
				}
			}



		} else if (cmd.getName().equalsIgnoreCase("cc")) {         //Aici comanda si permisiunea pt "/cc" sunt setate.......
			if (sender.hasPermission("chatassistant.cc")) {
				// Only the sender's own screen is pushed clear, and a console sender simply
				// receives the blank lines too.
				this.sendClearMessage(sender);
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',this.plugin.getConfig().getString("cc").replace("%Name", sender.getName())));
			} else {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("no-permission")));
			}
		} else if (cmd.getName().equalsIgnoreCase("c")) {         //Aici comanda si permisiunea pt "/c" sunt setate...............
			if (sender.hasPermission("chatassistant.clear")) {
				for (Player pp : Bukkit.getOnlinePlayers()) {
					if (pp.hasPermission("chatassistant.ignore")) {
						pp.sendMessage(ChatColor.translateAlternateColorCodes('&',
								this.plugin.getConfig().getString("clear-message").replace("%Name", sender.getName())));
					} else {
						this.sendClearMessage(pp);
						pp.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("clear-message").replace("%Name", sender.getName())));


					}
				}
			} else {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
						this.plugin.getConfig().getString("no-permission")));
			}
		} else if (cmd.getName().equalsIgnoreCase("clock")) {
			if (sender.hasPermission("chatassistant.lock")) {
				// Each /clock flips the current state, and the broadcast uses the unlock or lock
				// key to match the new state.
				if (this.plugin.isLocked()) {
					this.plugin.setLockingState(false);
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("unlock").replace("%Name", sender.getName())));
				} else {
					this.plugin.setLockingState(true);
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("lock").replace("%Name", sender.getName())));
				}
			} else {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("no-permission")));

			}
		}
		// Returning true on every path, including permission failures and unknown subcommands,
		// stops Bukkit from printing the command's usage text.
		return true;
	}




	/**
	 * Sending 100 empty lines scrolls the earlier messages out of the visible chat window without
	 * removing them from the client.
	 */
	public void sendClearMessage(CommandSender sender) {
		for (int i = 0; i < 100; i++) {
			sender.sendMessage("");
		}
	}

	 //Aici comanda "help" este setata........

	public void sendHelpMessage(CommandSender sender) {
		// These lines set colours with section-sign codes directly, so they are sent without &
		// translation.
		sender.sendMessage("\u00a76----------------\u00a74[\u00a7aChatAssistant\u00a74]\u00a76----------------");
		sender.sendMessage("\u00a74- \u00a76/chatassistant clear \u00a7esterge chat-ul!");
		sender.sendMessage("\u00a74- \u00a76/c \u00a7ea sterge chat-ul!");
		sender.sendMessage("\u00a74- \u00a76/cc \u00a7esterge propriul chat!");
		sender.sendMessage("\u00a74- \u00a76/clock \u00a7eblocheaza chat-ul!");
		sender.sendMessage("\u00a74- \u00a76/clearchat version \u00a7e pentru versiunea ChatAssistant.");
		sender.sendMessage("\u00a74- \u00a76/clearchat reload \u00a7ereincarca pluginul");
		sender.sendMessage("\u00a76----------------------------------------------");
	}

}
