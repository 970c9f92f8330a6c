// Stand-in for the host: Bukkit 1.8.8 API, called members only.
package org.bukkit.inventory;

public class Inventory {
    private final InventoryHolder holder;
    private final ItemStack[] items;
    private final String title;

    public Inventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.items = new ItemStack[size];
        this.title = title;
    }

    /**
     * The player's own inventory and crafting grid get null here, where the host gives the player
     * as holder.
     */
    public InventoryHolder getHolder() {
        return holder;
    }

    public int getSize() {
        return items.length;
    }

    public String getTitle() {
        return title;
    }

    public ItemStack getItem(int index) {
        return items[index];
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    public ItemStack[] getContents() {
        return items.clone();
    }

    public int firstEmpty() {
        for (int i = 0; i < items.length; i++) if (items[i] == null) return i;
        return -1;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(title + ":");
        for (int i = 0; i < items.length; i++) if (items[i] != null) sb.append("\n  ").append(i).append(": ").append(items[i]);
        return sb.toString();
    }
}
