/*
 * Opens another menu when run, by looking up the stored page ID in GuiManager.menus.
 */
package ru.velrira.mgui.internal.actions;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.bukkit.entity.Player;

import ru.velrira.mgui.Logger;
import ru.velrira.mgui.internal.GuiManager;
import ru.velrira.mgui.internal.IconMenu;

public class ActionPage extends Action {
	private String page;

	public ActionPage(String page, long cooldown) {
		super(cooldown);
		this.page = page;
	}

	@Override
	public void run(Player pl) {
		IconMenu menu = GuiManager.menus.get(this.page);
		// An unknown ID only logs an error naming the player; the player gets no message and no
		// menu opens.
		if (menu == null) {
			Logger.error(pl.getName() + " trying to open IconMenu with ID: " + this.page);
		} else {
			menu.open(pl);
		}
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this)
				.append("page", page)
				.toString();
	}
}
