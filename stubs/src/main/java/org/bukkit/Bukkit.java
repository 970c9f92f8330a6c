// Stand-in for the host: Bukkit 1.8.8 API, called members only.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

/** The scheduler, plugin manager and services manager are the stand-in server itself. */
public final class Bukkit {
    static Server server;

    public static Collection<CraftPlayer> getOnlinePlayers() {
        return server.players.values();
    }

    public static String getVersion() {
        return "stand-in (MC: 1.8.8)";
    }

    public static int getPort() {
        return server.port;
    }

    public static Server getScheduler() {
        return server;
    }

    public static Server getPluginManager() {
        return server;
    }

    public static Server getServicesManager() {
        return server;
    }

    public static Inventory createInventory(InventoryHolder holder, int size) {
        return createInventory(holder, size, "Chest");
    }

    public static Inventory createInventory(InventoryHolder holder, int size, String title) {
        return new Inventory(holder, size, title);
    }

    public static CommandSender getConsoleSender() {
        return server.console;
    }

    public static boolean dispatchCommand(CommandSender sender, String command) {
        server.log(sender.getName() + " issued server command: /" + command);
        // The stand-in registers no commands, so every command is unknown.
        sender.sendMessage("Unknown command: /" + command);
        return false;
    }
}
