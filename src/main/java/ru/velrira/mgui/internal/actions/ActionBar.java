/*
 * Sends a fixed text to the player's action bar by building a chat packet and writing it straight
 * to the player's connection, which depends on the v1_8_R3 server internals.
 */
package ru.velrira.mgui.internal.actions;

import net.minecraft.server.v1_8_R3.ChatMessage;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class ActionBar extends Action {
	private String text;

	public ActionBar(String text, long cooldown) {
		super(cooldown);
		this.text = text;
	}

	public String getText() {
		return text;
	}

	@Override
	public void run(Player pl) {
		// chat position 2 shows the message above the hotbar
		PacketPlayOutChat bar = new PacketPlayOutChat(new ChatMessage(text), (byte) 2);
		((CraftPlayer) pl).getHandle().playerConnection.sendPacket(bar);
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this)
				.append("text", text)
				.toString();
	}
}
