package ru.velrira.mgui.internal;

import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import ru.velrira.mgui.internal.variables.ReplaceManager;

public class IconMenu {
    private String title;
    private Icon[] icons;
    private String command;

    public IconMenu(String title, int rows) {
        this.title = title;
        this.icons = new Icon[rows * 9];
    }

    public void setIcon(int slot, Icon icon) {
        icons[slot] = icon;
    }

    /**
     * @param slot Slot, 0-based; raw slots past the menu give null
     * @return Icon or NULL
     */
    public Icon getIcon(int slot) {
        return slot >= 0 && slot < icons.length ? icons[slot] : null;
    }

    public int getSize() {
        return icons.length;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    /**
     * Open for a player, with the variables of names and lores replaced for them
     *
     * @param player Player
     */
    public void open(Player player) {
        Inventory inv = Bukkit.createInventory(new GuiHolder(this), getSize(), title);
        for (int i = 0; i < icons.length; i++) if (icons[i] != null) inv.setItem(i, replace(player, icons[i].getItemStack()));
        player.openInventory(inv);
    }

    private static ItemStack replace(Player player, ItemStack is) {
        // A copy, so the icon keeps its variables for the next player.
        ItemStack copy = is.clone();
        ItemMeta meta = copy.getItemMeta();
        if (meta.getDisplayName() != null) meta.setDisplayName(ReplaceManager.getInstance().replace(player, meta.getDisplayName()));
        if (meta.getLore() != null) meta.setLore(meta.getLore().stream().map(line -> ReplaceManager.getInstance().replace(player, line)).collect(Collectors.toList()));
        copy.setItemMeta(meta);
        return copy;
    }
}
