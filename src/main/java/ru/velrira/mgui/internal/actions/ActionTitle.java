/*
 * Sends a title to the clicking player as three packets on the player's own connection: first the
 * fade-in, stay and fade-out timings, then the title text, then the subtitle text, each text
 * wrapped in a ChatMessage component. toString lists all five display fields but not the cooldown,
 * which is handed to the superclass.
 */
package ru.velrira.mgui.internal.actions;

import net.minecraft.server.v1_8_R3.ChatMessage;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * Shows a title and subtitle with timings in ticks. The 1.8 API has no call with timings, so the
 * packets go through v1_8_R3 server internals like ActionBar.
 */
public class ActionTitle extends Action {
	private String title;
	private String subtitle;
	private int fadeIn;
	private int stay;
	private int fadeOut;

	public ActionTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut, long cooldown) {
		super(cooldown);
		this.title = title;
		this.subtitle = subtitle;
		this.fadeIn = fadeIn;
		this.stay = stay;
		this.fadeOut = fadeOut;
	}

	@Override
	public void run(Player pl) {
		// The cast needs a CraftBukkit v1_8_R3 player; any other Player implementation throws
		// ClassCastException here.
		PlayerConnection connection = ((CraftPlayer) pl).getHandle().playerConnection;
		// Timings go first so that the title and subtitle sent after them show with these tick
		// values.
		connection.sendPacket(new PacketPlayOutTitle(fadeIn, stay, fadeOut));
		connection.sendPacket(new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, new ChatMessage(title)));
		connection.sendPacket(new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE, new ChatMessage(subtitle)));
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this)
				.append("title", title)
				.append("subtitle", subtitle)
				.append("fadeIn", fadeIn)
				.append("stay", stay)
				.append("fadeOut", fadeOut)
				.toString();
	}
}
