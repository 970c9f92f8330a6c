// Stand-in for the host: Bukkit 1.8.8 API, called members only.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.plugin.java.JavaPlugin;

/** Everything a player is sent is printed with its name and kept in {@link #received}. */
public class Player extends CommandSender implements Entity {
    public final List<String> received = new ArrayList<>();
    private final Set<String> permissions;
    private final Set<Player> hidden = new HashSet<>();
    private final Set<String> metadata = new HashSet<>();
    private final PlayerInventory inventory = new PlayerInventory();
    private final Inventory crafting = new Inventory(null, 9, "Crafting");
    private InventoryView view = new InventoryView(this, crafting, inventory);

    public Player(String name, Set<String> permissions) {
        super(name);
        this.permissions = permissions;
    }

    public void receive(String what) {
        received.add(what);
        System.out.println("[" + getName() + "] " + what);
    }

    @Override
    public void sendMessage(String message) {
        receive("message: " + message);
    }

    /**
     * Only names in the given set count; unlike the host, op status and permission defaults play
     * no part.
     */
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public boolean performCommand(String command) {
        return Bukkit.dispatchCommand(this, command);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    /** The player's own view (crafting on top) when no menu is open. */
    public InventoryView getOpenInventory() {
        return view;
    }

    public void openInventory(Inventory top) {
        view = new InventoryView(this, top, inventory);
        receive("menu opened: " + top.getTitle());
    }

    /**
     * No close event is fired here, unlike the host, whose listeners hear an InventoryCloseEvent.
     */
    public void closeInventory() {
        if (view.getTopInventory() != crafting) receive("menu closed: " + view.getTopInventory().getTitle());
        view = new InventoryView(this, crafting, inventory);
    }

    public boolean canSee(Player player) {
        return !hidden.contains(player);
    }

    public void hidePlayer(Player player) {
        if (player != this && hidden.add(player)) receive("hidden: " + player.getName());
    }

    public void showPlayer(Player player) {
        if (hidden.remove(player)) receive("shown: " + player.getName());
    }

    public void setMetadata(String key, FixedMetadataValue value) {
        metadata.add(key);
    }

    public boolean hasMetadata(String key) {
        return metadata.contains(key);
    }

    /**
     * The owner is ignored and the key goes whatever set it; the host removes only the named
     * plug-in's value.
     */
    public void removeMetadata(String key, JavaPlugin owner) {
        metadata.remove(key);
    }
}
