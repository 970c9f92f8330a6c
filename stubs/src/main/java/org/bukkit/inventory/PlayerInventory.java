// Stand-in for the host: Bukkit 1.8.8 API, called members only.
package org.bukkit.inventory;

/** Slots 0-8 are the hotbar, 9-35 the storage. */
public class PlayerInventory extends Inventory {
    public PlayerInventory() {
        super(null, 36, "Inventory");
    }
}
