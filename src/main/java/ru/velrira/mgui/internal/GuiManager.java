/*
 * Loads menus from the menus folder into a shared map and builds icons, actions and items from
 * YAML sections. It also handles the main config's fixed items, which are matched against player
 * items by rebuilding them from config and comparing with isSimilar. parseItem and parseAction are
 * shared by both paths, so item and action syntax is the same in menu files and fixed items.
 * GuiListener reads the menu map to handle commands and calls clickFixed and updateFixedItems on
 * player events.
 */
package ru.velrira.mgui.internal;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;

import ru.velrira.mgui.Config;
import ru.velrira.mgui.Logger;
import ru.velrira.mgui.Main;
import ru.velrira.mgui.internal.actions.Action;
import ru.velrira.mgui.internal.actions.ActionBar;
import ru.velrira.mgui.internal.actions.ActionCommand;
import ru.velrira.mgui.internal.actions.ActionConsole;
import ru.velrira.mgui.internal.actions.ActionList;
import ru.velrira.mgui.internal.actions.ActionPage;
import ru.velrira.mgui.internal.actions.ActionTell;
import ru.velrira.mgui.internal.actions.ActionTitle;
import ru.velrira.mgui.internal.actions.hider.ActionHide;
import ru.velrira.mgui.utils.Utils;

public class GuiManager {
    /**
     * Keyed by menu file name up to its first dot; GuiListener scans these values for matching
     * commands.
     */
    public static HashMap<String, IconMenu> menus = new HashMap<>();

    public static void initMenus() {
        menus.clear();
        // The map is cleared before rebuilding. Only the part before the first dot is kept, so
        // shop.yml becomes shop, and a.b.yml and a.c.yml would both map to a, with the later one
        // replacing the earlier.
        for (Map.Entry<String, FileConfiguration> menu : Config.getConfigDirectory("menus").entrySet()) menus.put(menu.getKey().split("\\.")[0], parseMenuConfig(menu.getValue()));
    }

    /**
     * Hide attributes (armor points, speed, etc..) & enchants list
     *
     * @param is ItemStack
     * @return ItemStack
     */
    public static ItemStack hideAttributes(ItemStack is) {
        ItemMeta meta = is.getItemMeta();
        // Every flag is added only when the item has none; an item that already has any flag is
        // left unchanged.
        if (meta.getItemFlags() == null || meta.getItemFlags().isEmpty()) {
            meta.addItemFlags(ItemFlag.values());
            is.setItemMeta(meta);
        }
        return is;
    }

    /**
     * Parse menu from FileConfiguration.
     *
     * @param menu FileConfiguration
     * @return Parsed IconMenu
     */
    public static IconMenu parseMenuConfig(FileConfiguration menu) {
        // Row counts outside 1 to 6 fall back to 3, e.g. rows 0 or 7 give a 3-row menu.
        IconMenu iconMenu = new IconMenu(menu.getString("settings.title"), menu.getInt("settings.rows") >= 1 && menu.getInt("settings.rows") <= 6 ? menu.getInt("settings.rows") : 3);

        // An items section is required; each of its direct child keys becomes one icon.
        for (String key : menu.getConfigurationSection("items").getValues(false).keySet()) {
            Action a = parseAction(menu.getConfigurationSection("items." + key));
            if (a != null) {
                // Permission keys only take effect when the entry has a parseable action.
                if (menu.contains("items." + key + ".permission")) a.setPermission(menu.getString("items." + key + ".permission"));
                if (menu.contains("items." + key + ".permission_message")) a.setPermissionMessage(menu.getString("items." + key + ".permission_message"));
            }
            // Config slots are 1-based, so slot 1 becomes index 0. The parsed action is bound to
            // left clicks only, and closeOnClick defaults to false when absent.
            iconMenu.setIcon(menu.getInt("items." + key + ".slot") - 1, new Icon(parseItem(menu.getConfigurationSection("items." + key)), a, menu.getBoolean("items." + key + ".closeOnClick")));
        }

        // The command is stored without a slash; the listener adds one when matching.
        if (menu.contains("settings.cmd")) iconMenu.setCommand(menu.getString("settings.cmd"));

        return iconMenu;
    }

    /**
     * Click fixed item
     *
     * @param pl     Player
     * @param item   Item that clicked
     * @param action Whether to run the item's action
     * @return Whether the event should be cancelled
     */
    public static boolean clickFixed(Player pl, ItemStack item, boolean action) {
        ConfigurationSection section = isFixedItem(item);
        // Fixed items with no action key are never blocked here, so they can be moved freely.
        if (section != null && section.contains("action")) {
            Action a = parseAction(section);
            if (a != null && action) a.click(pl);
            // With action true the action runs and false is returned. With action false nothing
            // runs and true is returned unless move is set, e.g. move: false gives true.
            return !action && !section.getBoolean("move");
        }
        return false;
    }

    /**
     * @param is ItemStack
     * @return Section or NULL
     */
    public static ConfigurationSection isFixedItem(ItemStack is) {
        if (is == null) return null;
        // Each config entry is rebuilt and compared with isSimilar, which ignores stack size; the
        // first matching key's section is returned.
        for (String key : Main.config.getConfigurationSection("items").getValues(false).keySet()) if (is.isSimilar(parseItem(Main.config.getConfigurationSection("items." + key)))) return Main.config.getConfigurationSection("items." + key);
        return null;
    }

    /**
     * Update fixed items
     *
     * @param pl Player
     */
    public static void updateFixedItems(Player pl) {
        for (String key : Main.config.getConfigurationSection("items").getValues(false).keySet()) {
            // Keys under items are 1-based inventory slots, so key 1 means slot 0; a non-numeric
            // key throws NumberFormatException.
            int slot = Integer.parseInt(key) - 1;
            ItemStack is = parseItem(Main.config.getConfigurationSection("items." + key));

            PlayerInventory inventory = pl.getInventory();
            int firstFree = -1;
            // Every similar copy is cleared first, so duplicates are removed. firstFree ends up
            // holding the highest empty index scanned, including slots just cleared.
            for (int s = 0; s < inventory.getContents().length; s++) {
                if (is.isSimilar(inventory.getContents()[s])) inventory.setItem(s, null);
                ItemStack i = inventory.getContents()[s];
                if (i == null || i.getType() == Material.AIR) firstFree = s;
            }

            // If the target slot held the fixed item, it was just cleared and is refilled. If
            // another item is there, it moves to the free slot; with no free slot, the fixed item
            // is not placed.
            if (inventory.getItem(slot) == null) inventory.setItem(slot, is);
            else if (firstFree != -1) {
                inventory.setItem(firstFree, inventory.getItem(slot));
                inventory.setItem(slot, is);
            }
        }
    }

    /**
     * Parse action from FileConfiguration.
     *
     * @param section Section in items.
     * @return Action
     */
    public static Action parseAction(ConfigurationSection section) {
        // A single string takes action_cooldown, which is 0 if absent. For a list, each entry is
        // parsed with no cooldown of its own and the cooldown applies to the whole list. Any other
        // value gives null.
        if (section.isString("action")) return parseAction(section.getString("action"), section.getLong("action_cooldown"));
        else if (section.isList("action")) return new ActionList(section.getStringList("action").stream().map(x -> parseAction(x, 0)).collect(Collectors.toList()), section.getLong("action_cooldown"));
        return null;
    }

    /**
     * Parse action from String.
     *
     * @param action   String action.
     * @param cooldown Cooldown.
     * @return Action
     */
    public static Action parseAction(String action, long cooldown) {
        // The string is split on every colon into a type and its arguments, e.g. command:spawn
        // gives ActionCommand with spawn. Title needs six parts whose last three parse as
        // integers, as in title:Hi:Sub:10:40:10. Unknown types give null.
        String[] args = action.split(":");
        switch (args[0].toLowerCase()) {
            case "page":
                return new ActionPage(args[1], cooldown);
            case "command":
                return new ActionCommand(args[1], cooldown);
            case "console":
                return new ActionConsole(args[1], cooldown);
            case "tell":
                return new ActionTell(args[1], cooldown);
            case "actionbar":
                return new ActionBar(args[1], cooldown);
            case "title":
                return new ActionTitle(args[1], args[2], Integer.parseInt(args[3]), Integer.parseInt(args[4]), Integer.parseInt(args[5]), cooldown);
            case "hide":
                return new ActionHide(cooldown);
            default:
                return null;
        }
    }

    /**
     * Parse item from FileConfiguration.
     *
     * @param section Section in items.
     * @return ItemStack
     */
    public static ItemStack parseItem(ConfigurationSection section) {
        ItemStack is = parseItemType(section.getString("item"));
        if (section.contains("amount")) is.setAmount(section.getInt("amount"));
        ItemMeta im = is.getItemMeta();
        if (section.contains("title")) im.setDisplayName(ChatColor.RESET + section.getString("title"));
        // Lore is a single string split on newline characters into lines; like the title, each
        // line is prefixed with a reset code.
        if (section.contains("lore")) im.setLore(Arrays.stream(section.getString("lore").split("\\n")).map(x -> ChatColor.RESET + x).collect(Collectors.toList()));
        is.setItemMeta(im);
        if (section.getBoolean("glow")) is = Utils.addGlow(is);
        is = hideAttributes(is);
        return is;
    }

    /**
     * Parse item from String.
     *
     * @param type item type.
     * @return ItemStack
     */
    public static ItemStack parseItemType(String type) {
        Material m;
        short data = 0;
        // The type is read as id or name, optionally followed by data. A numeric id is tried
        // first, and if parsing fails the upper-cased name is looked up, so stone:1 becomes STONE
        // with data 1.
        if (type.contains(":")) {
            String[] args = type.split(":");

            try {
                m = Material.getMaterial(Integer.parseInt(args[0])); // Old

            } catch (Exception e) {
                m = Material.getMaterial(args[0].toUpperCase());
            }

            // The data part must parse as a short, otherwise an exception is thrown.
            data = Short.parseShort(args[1]);
        } else {
            try {
                m = Material.getMaterial(Integer.parseInt(type));
            } catch (Exception e) {
                m = Material.getMaterial(type.toUpperCase());
            }
        }
        // Unknown materials become AIR and are logged rather than failing the whole menu.
        if (m == null) {
            m = Material.AIR;
            Logger.error("Unknown material: " + type.split(":")[0]);
        }
        return new ItemStack(m, 1, data);
    }

    public static Map<String, IconMenu> getMenus() {
        // A read-only view that still reflects later changes to menus, such as a reload.
        return Collections.unmodifiableMap(menus);
    }
}
