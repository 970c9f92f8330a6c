/*
 * Keeps player hiding in step across joins and quits, using the "hider" metadata set by
 * ActionHide.
 */
package ru.velrira.mgui.internal.actions.hider;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class HideListener implements Listener {
	@EventHandler
	public void PlayerJoinEvent(PlayerJoinEvent event) {
		for (Player pl : Bukkit.getOnlinePlayers()) {
			// A newcomer is hidden from every online player who carries the "hider" marker.
			if (pl.hasMetadata("hider") && pl.canSee(event.getPlayer())) {
				pl.hidePlayer(event.getPlayer());
			}
		}
	}

	@EventHandler
	public void PlayerQuitEvent(PlayerQuitEvent event) {
		Player pl = event.getPlayer();
		// A hiding player who quits is shown everyone again and loses the marker.
		if (pl.hasMetadata("hider")) {
			ActionHide.showAll(pl);
		}
	}
}
