package ru.velrira.mgui.utils;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Utils {
    /**
     * Make an item glow with an enchantment; hideAttributes hides the enchantment list.
     *
     * @param is ItemStack
     * @return ItemStack
     */
    public static ItemStack addGlow(ItemStack is) {
        ItemMeta meta = is.getItemMeta();
        meta.addEnchant(Enchantment.DURABILITY, 1, true);
        is.setItemMeta(meta);
        return is;
    }
}
