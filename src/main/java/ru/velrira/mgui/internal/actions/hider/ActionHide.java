/*
 * Toggles whether a player sees the other online players, recording the hidden state as "hider"
 * metadata so run knows which way to flip and HideListener can hide players who join later.
 */
package ru.velrira.mgui.internal.actions.hider;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.metadata.FixedMetadataValue;

import ru.velrira.mgui.Main;
import ru.velrira.mgui.internal.actions.Action;

public class ActionHide extends Action {
	public ActionHide(long cooldown) {
		super(cooldown);
	}

	public static void hideAll(Player pl) {
		for (Player p : Bukkit.getOnlinePlayers()) {
			if (p != null && pl != null) {
				if (pl.canSee(p)) {
					pl.hidePlayer(p);
				}

				pl.setMetadata("hider", new FixedMetadataValue(Main.plugin, true));
			}
		}
	}

	public static void showAll(Player pl) {
		for (Player p : Bukkit.getOnlinePlayers()) {
			if (p != null && pl != null) {
				if (!pl.canSee(p)) {
					pl.showPlayer(p);
				}

				pl.removeMetadata("hider", Main.plugin);
			}
		}
	}

	@Override
	public void run(Player pl) {
		// Only the presence of the metadata decides the direction, not its stored value.
		if (pl.hasMetadata("hider")) {
			showAll(pl);
		} else {
			hideAll(pl);
		}
	}
}
