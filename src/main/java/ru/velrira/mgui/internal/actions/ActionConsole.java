/*
 * An action that runs the stored command as the server console whatever player clicked. The
 * cooldown goes to the superclass, and toString shows only the command.
 */
package ru.velrira.mgui.internal.actions;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * The server console runs the command.
 */
public class ActionConsole extends Action {
	private String command;

	public ActionConsole(String command, long cooldown) {
		super(cooldown);
		this.command = command;
	}

	@Override
	public void run(Player pl) {
		// The clicking player is ignored, so the command and any reply belong to the console
		// sender, not to the player.
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command);
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this)
				.append("command", command)
				.toString();
	}
}
