/*
 * Drives the plugin through the console server and checks the exact lines each player receives.
 * Every test builds a server with start(), sends commands or chat with say, and then compares a
 * player's recorded messages, so the expected lists depend on the order of the calls. Each start()
 * makes a new server in the same temporary folder, so a config.yml written by an earlier start in
 * the same test is still there for the next one.
 */
package me.MelmeMex.ChatAssistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.ConsoleServer;

public class ChatAssistantTest {

	/**
	 * Expected reply to a sender who lacks the permission a command needs, as the tests below show
	 * for Dan.
	 */
	private static final String NO_PERMISSION = "\u00a7cNu ai permisiunea!";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private ConsoleServer start() throws Exception {
		// Ana holds the clear, cc, lock and reload permissions, Dan holds none, and Ion holds
		// chatassistant.ignore and chatassistant.lock.chat.
		return new ConsoleServer(folder.getRoot(), "Ana=chatassistant.clear,chatassistant.cc,chatassistant.lock,chatassistant.reload", "Dan", "Ion=chatassistant.ignore,chatassistant.lock.chat");
	}

	private File config() {
		return new File(folder.getRoot(), "plugins/ChatAssistant/config.yml");
	}

	@Test
	public void configWrittenOnlyWhenAbsent() throws Exception {
		start();
		assertTrue(config().exists());
		Files.writeString(config().toPath(), "Reload: edited");
		// This second start must keep the edited file, so the default config is only copied when
		// no file exists.
		ConsoleServer server = start();
		assertEquals("Reload: edited", Files.readString(config().toPath()));
		config().delete();
		((ChatAssistant) server.plugin).load();
		assertTrue(config().exists());
	}

	@Test
	public void helpUnderNameAndAlias() throws Exception {
		ConsoleServer server = start();
		server.say("Dan", "/chatassistant");
		server.say("Dan", "/clearchat");
		// Each help request gives eight lines, so the two requests give 16 and index 8 is the
		// header of the second one.
		assertEquals(16, server.messages("Dan").size());
		assertEquals("\u00a76----------------\u00a74[\u00a7aChatAssistant\u00a74]\u00a76----------------", server.messages("Dan").get(8));
	}

	@Test
	public void clearAndCClearAllButIgnored() throws Exception {
		for (String command : new String[] {"/chatassistant clear", "/c"}) {
			ConsoleServer server = start();
			server.say("Ana", command);
			server.say("Dan", command);
			List<String> dan = server.messages("Dan");
			// Ana's clear fills Dan's list up to index 100, with a blank line at 99 and the notice
			// at 100, and Dan's own attempt then adds the refusal at 101. Ion, who holds the
			// ignore permission, receives only the notice.
			assertEquals(List.of("", "\u00a7aChat-ul a fost sters de Ana.", NO_PERMISSION), dan.subList(99, 102));
			assertEquals(List.of(dan.get(100)), server.messages("Ion"));
		}
	}

	@Test
	public void ccClearsOnlyTheSender() throws Exception {
		ConsoleServer server = start();
		server.say("Ana", "/cc");
		server.say("Dan", "/cc");
		assertEquals(List.of("", "\u00a7aAna, chat-ul tau a fost sters."), server.messages("Ana").subList(99, 101));
		assertEquals(List.of(NO_PERMISSION), server.messages("Dan"));
	}

	@Test
	public void clockLocksAndUnlocksChat() throws Exception {
		ConsoleServer server = start();
		server.say("Dan", "/clock");
		server.say("Dan", "hello");
		server.say("Ana", "/clock");
		server.say("Dan", "hi");
		server.say("Ion", "ok");
		// A chat event that arrives already cancelled must produce no locked notice, which Dan's
		// list below checks by having nothing between Ion's line and the unlock.
		AsyncPlayerChatEvent cancelled = new AsyncPlayerChatEvent(server.player("Dan"));
		cancelled.setCancelled(true);
		server.callEvent(cancelled);
		server.say("Ana", "/clock");
		server.say("Dan", "again");
		String lock = "\u00a7cChat-ul a fost blocat de Ana.";
		String unlock = "\u00a7aChat-ul a fost deblocat de Ana.";
		assertEquals(List.of("<Dan> hello", lock, "<Ion> ok", unlock, "<Dan> again"), server.messages("Ana"));
		// Only Dan's blocked "hi" gets the notice, while Ion's line still goes out because he
		// holds chatassistant.lock.chat.
		assertEquals(List.of(NO_PERMISSION, "<Dan> hello", lock, "\u00a7cDan, chat-ul este blocat!", "<Ion> ok", unlock, "<Dan> again"), server.messages("Dan"));
	}

	@Test
	public void versionLines() throws Exception {
		ConsoleServer server = start();
		server.say("Dan", "/chatassistant version");
		assertEquals(List.of("\u00a7aChatAssistant \u00a7f: \u00a7aversiune:0.1 \u00a7fCreat de Dan T.", "\u00a74Plugin link:\u00a76 coming soon"), server.messages("Dan"));
	}

	@Test
	public void reloadRereadsConfig() throws Exception {
		ConsoleServer server = start();
		server.say("Dan", "/chatassistant reload");
		// The reply comes from the Reload key, and its &b must arrive as a section sign before b,
		// so the plugin has to read the new file on reload.
		Files.writeString(config().toPath(), "Reload: '&bgata'");
		server.say("Ana", "/chatassistant reload");
		assertEquals(List.of(NO_PERMISSION), server.messages("Dan"));
		assertEquals(List.of("\u00a7bgata"), server.messages("Ana"));
	}
}
