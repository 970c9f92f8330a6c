/*
 * An action that makes the clicking player perform the stored command as themselves. The cooldown
 * goes to the superclass, and toString shows only the command.
 */
package ru.velrira.mgui.internal.actions;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.bukkit.entity.Player;

/**
 * The player runs the command.
 */
public class ActionCommand extends Action {
	private String command;

	public ActionCommand(String command, long cooldown) {
		super(cooldown);
		this.command = command;
	}

	@Override
	public void run(Player pl) {
		pl.performCommand(command);
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this)
				.append("command", command)
				.toString();
	}
}
