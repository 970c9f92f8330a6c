/*
 * Groups several actions under a single permission and cooldown check.
 */
package ru.velrira.mgui.internal.actions;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.bukkit.entity.Player;

public class ActionList extends Action {
	private List<Action> actions;

	public ActionList(List<Action> actions, long cooldown) {
		super(cooldown);
		this.actions = actions;
	}

	@Override
	public void run(Player pl) {
		for (Action action : actions) {
			// Calls run directly, in list order, so the children's own permissions and cooldowns
			// are never checked.
			action.run(pl);
		}
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this)
				.append("actions", actions)
				.toString();
	}
}
