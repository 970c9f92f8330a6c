// Stand-in for the host: Bukkit 1.8.8 API, called members only.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class InventoryDragEvent extends Event {
    private final Player who;

    public InventoryDragEvent(Player who) {
        this.who = who;
    }

    public Player getWhoClicked() {
        return who;
    }
}
