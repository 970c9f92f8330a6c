/*
 * Holds one menu slot's item with separate left- and right-click actions and whether clicking
 * closes the menu. GuiListener reads these fields on each click.
 */
package ru.velrira.mgui.internal;

import org.bukkit.inventory.ItemStack;

import ru.velrira.mgui.internal.actions.Action;

public class Icon {
    private ItemStack itemStack;
    private Action leftAction;
    private Action rightAction;
    private boolean closeOnClick;

    /**
     * This constructor leaves rightAction null, so right clicks do nothing for such icons.
     */
    public Icon(ItemStack itemStack, Action leftAction, boolean closeOnClick) {
        this.itemStack = itemStack;
        this.leftAction = leftAction;
        this.closeOnClick = closeOnClick;
    }

    public Icon(ItemStack itemStack, Action leftAction, Action rightAction, boolean closeOnClick) {
        this.itemStack = itemStack;
        this.leftAction = leftAction;
        this.rightAction = rightAction;
        this.closeOnClick = closeOnClick;
    }

    public boolean isCloseOnClick() {
        return closeOnClick;
    }

    @Deprecated
    public Action getAction() {
        return leftAction;
    }

    public Action getLeftAction() {
        return leftAction;
    }

    public Action getRightAction() {
        return rightAction;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }
}
