/*
 * Checks the helpers the jobs rest on, one rule per test. These cover item types by name, id and
 * data value, menu sizes and permissions, action permission and per-player cooldown, and variable
 * replacement order. They also cover config file creation and where a fixed item goes when its
 * slot is taken.
 */
package ru.velrira.mgui;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import ru.velrira.mgui.internal.GuiManager;
import ru.velrira.mgui.internal.IconMenu;
import ru.velrira.mgui.internal.actions.Action;
import ru.velrira.mgui.internal.variables.ReplaceManager;

/** The rules and error paths the jobs rest on. */
class RulesTest extends PluginTest {
    @Test
    void parseItemTypeTakesNameIdAndData() throws Exception {
        start();
        // Lower-case names and numeric ids both resolve; 264 is the diamond id in the Material
        // enum.
        assertEquals(Material.DIAMOND, GuiManager.parseItemType("diamond").getType());
        assertEquals(Material.DIAMOND, GuiManager.parseItemType("264").getType());
        assertTrue(new ItemStack(Material.WOOL, 1, (short) 14).isSimilar(GuiManager.parseItemType("wool:14")));
        assertTrue(new ItemStack(Material.WOOL, 1, (short) 14).isSimilar(GuiManager.parseItemType("35:14")));
        // Unknown names give AIR, not null, with or without a data value.
        assertEquals(Material.AIR, GuiManager.parseItemType("nothing:1").getType());
        assertEquals(Material.AIR, GuiManager.parseItemType("nothing").getType());
    }

    /**
     * Parses a menu file written outside the data folder, so it is built but not registered under
     * any name.
     */
    IconMenu menu(String yml) throws Exception {
        Path file = Files.writeString(dir.resolve("menu.yml"), yml);
        return GuiManager.parseMenuConfig(YamlConfiguration.loadConfiguration(file.toFile()));
    }

    @Test
    void parseMenuConfigRowsSlotsAndPermissions() throws Exception {
        start();
        // Rows of 7 are out of range and fall back to 3 rows, the same as no rows at all; 6 rows
        // gives 54 slots.
        IconMenu menu = menu("settings: {rows: 7}\nitems: {a: {slot: 2, item: stone, action: 'tell:x', permission: p, permission_message: nope}}");
        assertEquals(27, menu.getSize());
        assertEquals(27, menu("items: {}").getSize());
        assertEquals(54, menu("settings: {rows: 6}\nitems: {}").getSize());
        // YAML slot 2 is index 1, so index 0 stays empty.
        assertNull(menu.getIcon(0));
        CraftPlayer bob = join("Bob");
        // Without permission p the click returns false and sends permission_message; the Vip
        // player holds p, so the same click returns true.
        assertFalse(menu.getIcon(1).getLeftAction().click(bob));
        assertTrue(menu.getIcon(1).getLeftAction().click(join("Vip", "p")));
        assertEquals(List.of("message: nope"), bob.received);
    }

    @Test
    void clickDeniesSilentlyWithoutMessageAndCooldownIsPerPlayer() throws Exception {
        start();
        CraftPlayer bob = join("Bob");
        Action denied = GuiManager.parseAction("tell:hi", 0);
        denied.setPermission("p");
        // A missing permission with no permission_message denies without sending anything.
        assertFalse(denied.click(bob));
        assertTrue(bob.received.isEmpty());
        Action tell = GuiManager.parseAction("tell:hi", 500);
        assertTrue(tell.click(bob));
        // The 500 ms cooldown blocks Bob's second click but not Ann's first, so cooldowns are kept
        // per player; after 550 ms Bob may click again.
        assertFalse(tell.click(bob));
        assertTrue(tell.click(join("Ann")));
        Thread.sleep(550);
        assertTrue(tell.click(bob));
    }

    @Test
    void replaceTakesFirstNonNullKeepsUnknownAndGroupsDigits() {
        Locale.setDefault(Locale.US);
        ReplaceManager.instance = null;
        ReplaceManager replace = ReplaceManager.getInstance();
        // Replacers are asked in registration order and the first non-null answer wins. Here %n%
        // and %w% come from the second replacer and %q% from the third, while the first is always
        // skipped.
        replace.register((pl, name) -> null);
        replace.register((pl, name) -> name.equals("n") ? "1234567" : name.equals("w") ? "word" : null);
        replace.register((pl, name) -> "late");
        // The numeric result 1234567 is grouped as 1,234,567, while the word result is left as it
        // is.
        assertEquals("1,234,567 word late", replace.replace(null, "%n% %w% %q%"));
        ReplaceManager.instance = null;
        // A fresh instance has no replacers, so an unknown variable is left untouched.
        assertEquals("%q%", ReplaceManager.getInstance().replace(null, "%q%"));
    }

    @Test
    void configGetNeverOverwritesAndCreatesFilesWithoutDefault() throws Exception {
        start("config.yml", "items: {5: {item: stone}}\n");
        assertEquals("stone", Config.get("config.yml").getString("items.5.item"));
        // Config.get keeps an existing file byte for byte.
        assertEquals("items: {5: {item: stone}}\n", Files.readString(data.resolve("config.yml")));
        Config.get("other.yml");
        // A file with no bundled default is still created.
        assertTrue(Files.exists(data.resolve("other.yml")));
    }

    @Test
    void fixedItemMovesOccupantToHighestFreeSlotOrIsNotGiven() throws Exception {
        start("config.yml", CONFIG);
        CraftPlayer bob = join("Bob");
        Inventory inv = bob.getInventory();
        ItemStack dirt = new ItemStack(Material.DIRT, 1, (short) 0);
        inv.setItem(8, dirt);
        // Slot 8 belongs to the compass, so the dirt already there moves to slot 35, the highest
        // free slot.
        GuiManager.updateFixedItems(bob);
        assertSame(dirt, inv.getItem(35));
        assertEquals(Material.COMPASS, inv.getItem(8).getType());
        for (int i = 0; i < 36; i++) inv.setItem(i, dirt);
        // With all 36 slots full there is nowhere to move the occupant, so the compass is not
        // given and every slot keeps its dirt.
        GuiManager.updateFixedItems(bob);
        assertTrue(Arrays.stream(inv.getContents()).allMatch(dirt::equals));
    }
}
