// Stand-in for the host: Bukkit 1.8.8 API, called members only.
package org.bukkit.inventory;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private int amount;
    private final short data;
    private ItemMeta meta = new ItemMeta();

    /** Like the host, a null type throws. */
    public ItemStack(Material type, int amount, short data) {
        this.type = java.util.Objects.requireNonNull(type);
        this.amount = amount;
        this.data = data;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    /** A copy: changes show only after setItemMeta. */
    public ItemMeta getItemMeta() {
        return meta.clone();
    }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta.clone();
        return true;
    }

    /** Type, data and meta alike; the amount is not compared. */
    public boolean isSimilar(ItemStack other) {
        return other != null && type == other.type && data == other.data && meta.equals(other.meta);
    }

    @Override
    public ItemStack clone() {
        ItemStack copy = new ItemStack(type, amount, data);
        copy.meta = meta;
        return copy;
    }

    @Override
    public String toString() {
        return ReflectionToStringBuilder.toString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
