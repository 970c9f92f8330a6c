/*
 * Sends the stored text to the clicking player as a chat message. The cooldown goes to the
 * superclass, and toString shows only the text.
 */
package ru.velrira.mgui.internal.actions;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.bukkit.entity.Player;

public class ActionTell extends Action {
	private String text;

	public ActionTell(String text, long cooldown) {
		super(cooldown);
		this.text = text;
	}

	@Override
	public void run(Player pl) {
		pl.sendMessage(text);
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this)
				.append("text", text)
				.toString();
	}
}
