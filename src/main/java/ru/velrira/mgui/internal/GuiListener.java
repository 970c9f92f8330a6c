/*
 * Connects Bukkit events to the menu system. Joins and respawns re-place the configured fixed
 * items. Right clicks, inventory clicks and drops pass items to GuiManager.clickFixed, which
 * either runs a fixed item's action or says whether to block moving it. While the top inventory is
 * held by a GuiHolder, clicks and drags are cancelled and icon actions run instead, and taking
 * damage closes the menu. A command that matches a menu's configured command opens that menu.
 */
package ru.velrira.mgui.internal;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;

import ru.velrira.mgui.Main;

public class GuiListener implements Listener {
    @EventHandler
    public void PlayerJoinEvent(PlayerJoinEvent event) {
        GuiManager.updateFixedItems(event.getPlayer());
    }

    @EventHandler
    public void PlayerRespawnEvent(PlayerRespawnEvent event) {
        GuiManager.updateFixedItems(event.getPlayer());
    }

    @EventHandler
    public void PlayerInteractEvent(PlayerInteractEvent event) {
        // Only right clicks, on a block or in the air, run a fixed item's action; with action set
        // to true, clickFixed runs it.
        if (event.getAction() != Action.RIGHT_CLICK_BLOCK && event.getAction() != Action.RIGHT_CLICK_AIR) return;
        Player pl = event.getPlayer();
        if (GuiManager.clickFixed(pl, event.getItem(), true)) event.setCancelled(true);
    }

    @EventHandler
    public void EntityDamageEvent(EntityDamageEvent event) {
        if (!(event.getEntity() instanceof Player)) return;
        Player pl = (Player) event.getEntity();
        if (pl.getOpenInventory().getTopInventory().getHolder() instanceof GuiHolder) {
            pl.closeInventory();
        }
    }

    @EventHandler
    public void InventoryClickEvent(InventoryClickEvent event) {
        if (!(event.getWhoClicked() instanceof Player)) return;
        // For number-key hotbar swaps, the item involved is the one in the pressed hotbar slot of
        // the player's inventory, not the item in the clicked slot.
        ItemStack cur = event.getAction() == InventoryAction.HOTBAR_MOVE_AND_READD || event.getAction() == InventoryAction.HOTBAR_SWAP ? event.getView().getBottomInventory().getItem(event.getHotbarButton()) : event.getCurrentItem();
        ItemStack cursor = event.getCursor();
        Player pl = (Player) event.getWhoClicked();
        // A fixed item without move set cannot be picked up or swapped. The clicked item is
        // checked first and the cursor only if that check fails.
        if (cur != null && GuiManager.clickFixed(pl, cur, false)) event.setCancelled(true);
        else if (cursor != null && GuiManager.clickFixed(pl, cursor, false)) event.setCancelled(true);

        if (!(pl.getOpenInventory().getTopInventory().getHolder() instanceof GuiHolder)) return;

        // Shift-clicks are blocked in either inventory so nothing can be shift-moved into the
        // menu.
        if (event.isShiftClick()) event.setCancelled(true);
        // The slot and raw slot match only in the top inventory. In a 27-slot menu, for example,
        // raw slot 27 is the player's slot 9, so clicks in the player's own inventory stop here.
        if (event.getSlot() != event.getRawSlot() || !(event.getInventory().getHolder() instanceof GuiHolder)) return;
        event.setCancelled(true);
        IconMenu menu = ((GuiHolder) event.getInventory().getHolder()).getMenu();
        Icon icon = menu.getIcon(event.getRawSlot());
        if (icon != null) {
            if (event.isLeftClick() && icon.getLeftAction() != null) icon.getLeftAction().click(pl);
            if (event.isRightClick() && icon.getRightAction() != null) icon.getRightAction().click(pl);
            // The close is deferred to the next server tick so the view is not closed while its
            // click event is still being handled.
            if (icon.isCloseOnClick()) Bukkit.getScheduler().runTask(Main.plugin, pl::closeInventory);
        }
    }

    @EventHandler
    public void InventoryDragEvent(InventoryDragEvent event) {
        if (!(event.getWhoClicked() instanceof Player)) return;
        Player pl = (Player) event.getWhoClicked();
        if (pl.getOpenInventory().getTopInventory().getHolder() instanceof GuiHolder) event.setCancelled(true);
    }

    @EventHandler
    public void PlayerCommandPreprocessEvent(PlayerCommandPreprocessEvent event) {
        if (event.isCancelled()) return;
        for (IconMenu im : GuiManager.menus.values()) {
            // The whole message must equal the slash plus the command, ignoring case: with cmd
            // shop, /SHOP opens the menu but /shop 2 does not. HashMap order decides which menu
            // wins if several share a command.
            if (im.getCommand() != null && event.getMessage().equalsIgnoreCase("/" + im.getCommand())) {
                im.open(event.getPlayer());
                event.setCancelled(true);
                return;
            }
        }
    }

    @EventHandler
    public void PlayerDropItemEvent(PlayerDropItemEvent event) {
        // With action false, a fixed item can be dropped only if its section sets move to true.
        if (GuiManager.clickFixed(event.getPlayer(), event.getItemDrop().getItemStack(), false)) event.setCancelled(true);
    }
}
