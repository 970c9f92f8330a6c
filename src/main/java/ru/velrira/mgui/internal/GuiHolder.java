/*
 * Marks an inventory as a plugin menu and carries its IconMenu, which the listeners find by
 * checking for this holder.
 */
package ru.velrira.mgui.internal;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class GuiHolder implements InventoryHolder {
    private IconMenu menu;

    public GuiHolder(IconMenu menu) {
        this.menu = menu;
    }

    public Inventory getInventory() {
        // Builds a new empty inventory of the menu's size on every call.
        return Bukkit.createInventory(null, menu.getSize());
    }

    public IconMenu getMenu() {
        return menu;
    }

    public void setMenu(IconMenu menu) {
        this.menu = menu;
    }
}
