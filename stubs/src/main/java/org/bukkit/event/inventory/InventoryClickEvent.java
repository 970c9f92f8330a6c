// Stand-in for the host: Bukkit 1.8.8 API, called members only.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/**
 * Raw slots run over the top inventory first, then the player's 27 storage slots (inventory slots
 * 9-35), then the hotbar (0-8). The click is left, right, shift or key0..key8 (number key).
 */
public class InventoryClickEvent extends Event {
    private final InventoryView view;
    private final int rawSlot;
    private final String click;

    public InventoryClickEvent(InventoryView view, int rawSlot, String click) {
        this.view = view;
        this.rawSlot = rawSlot;
        this.click = click;
    }

    public InventoryView getView() {
        return view;
    }

    public Player getWhoClicked() {
        return view.getPlayer();
    }

    public Inventory getInventory() {
        return view.getTopInventory();
    }

    /**
     * A negative raw slot counts as the top inventory here; the host gives null for a click
     * outside the window.
     */
    public Inventory getClickedInventory() {
        return rawSlot < view.getTopInventory().getSize() ? view.getTopInventory() : view.getBottomInventory();
    }

    public int getRawSlot() {
        return rawSlot;
    }

    public int getSlot() {
        int bottom = rawSlot - view.getTopInventory().getSize();
        return bottom < 0 ? rawSlot : bottom < 27 ? bottom + 9 : bottom - 27;
    }

    public ItemStack getCurrentItem() {
        return getClickedInventory().getItem(getSlot());
    }

    public ItemStack getCursor() {
        return view.getCursor();
    }

    public boolean isLeftClick() {
        return click.equals("left") || isShiftClick();
    }

    public boolean isRightClick() {
        return click.equals("right");
    }

    public boolean isShiftClick() {
        return click.equals("shift");
    }

    public int getHotbarButton() {
        return click.startsWith("key") ? Integer.parseInt(click.substring(3)) : -1;
    }

    /**
     * Left and right both give PICKUP_ALL without looking at cursor or slot; the host also picks
     * actions such as PICKUP_HALF, PLACE_ALL or HOTBAR_MOVE_AND_READD.
     */
    public InventoryAction getAction() {
        return getHotbarButton() >= 0 ? InventoryAction.HOTBAR_SWAP : isShiftClick() ? InventoryAction.MOVE_TO_OTHER_INVENTORY : InventoryAction.PICKUP_ALL;
    }
}
