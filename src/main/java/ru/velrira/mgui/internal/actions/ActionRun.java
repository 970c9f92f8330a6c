/*
 * Wraps a caller-supplied callback as an action, so any code can reuse the permission and cooldown
 * handling from Action.
 */
package ru.velrira.mgui.internal.actions;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.bukkit.entity.Player;

public class ActionRun extends Action {
	private ActionRunInvoker run;

	public ActionRun(ActionRunInvoker run, long cooldown) {
		super(cooldown);
		this.run = run;
	}

	@Override
	public void run(Player pl) {
		run.run(pl);
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this)
				.append("run", run)
				.toString();
	}

	/**
	 * Callback type for ActionRun, receiving the clicking player.
	 */
	public interface ActionRunInvoker {
		void run(Player pl);
	}
}
