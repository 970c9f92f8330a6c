/*
 * Runs the plug-in end to end in the test server, one test per job. Each test writes its files
 * through start, joins players and drives them with console lines. It then checks what the players
 * were sent, what the server logged or what their inventories hold. YAML slots in MENU are
 * 1-based, so MENU's slot 1 is raw slot 0, and config item key 9 lands in hotbar slot 8.
 */
package ru.velrira.mgui;

import static org.junit.jupiter.api.Assertions.*;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import ru.velrira.mgui.api.CustomIconMenu;
import ru.velrira.mgui.api.GuiAPI;
import ru.velrira.mgui.internal.GuiManager;
import ru.velrira.mgui.internal.Icon;

/** One test a job of JOBS.md, in its order. */
class JobsTest extends PluginTest {
    @Test
    void enableCopiesDefaultConfigAndLoadsEveryMenuFile() throws Exception {
        start();
        // With no files given, enabling must write the default config and create the menus folder.
        assertEquals("items: {}\n", Files.readString(data.resolve("config.yml")));
        assertTrue(Files.isDirectory(data.resolve("menus")));
        Files.writeString(data.resolve("menus/main.yml"), MENU);
        // A menu's name is cut at the first dot, so other.v2.yml registers as other, as the key
        // set check shows.
        Files.writeString(data.resolve("menus/other.v2.yml"), "items: {}");
        GuiManager.initMenus();
        assertEquals(Set.of("main", "other"), GuiManager.getMenus().keySet());
    }

    @Test
    void joinAndRespawnGiveFixedItemsOnce() throws Exception {
        start("config.yml", CONFIG);
        CraftPlayer bob = join("Bob");
        // Respawn must not add a second compass, hence the count of exactly one across the whole
        // inventory.
        run("respawn Bob");
        ItemStack compass = GuiManager.parseItem(Main.config.getConfigurationSection("items.9"));
        assertTrue(compass.isSimilar(bob.getInventory().getItem(8)));
        assertEquals(1, Arrays.stream(bob.getInventory().getContents()).filter(compass::isSimilar).count());
    }

    @Test
    void fixedItemRunsOnRightClickAndStaysUnlessMovable() throws Exception {
        start("config.yml", CONFIG, "menus/main.yml", MENU);
        CraftPlayer bob = join("Bob");
        // Right-clicking the compass in hotbar slot 8 runs its page:main action, which opens Main.
        run("use Bob 8");
        assertEquals(List.of("menu opened: Main"), bob.received);
        bob.closeInventory();
        ItemStack compass = bob.getInventory().getItem(8);
        // In a 1.8 player view, raw slots 44 and 36 are hotbar slots 8 and 0. Clicking the
        // compass, swapping into it with hotbar key 8 and dropping it all have to be cancelled for
        // the same stack to stay put with an empty cursor.
        run("click Bob 44", "click Bob 36 key8", "drop Bob 8");
        assertSame(compass, bob.getInventory().getItem(8));
        assertNull(bob.getOpenInventory().getCursor());
        // The paper in hotbar slot 0 has move: true, so this click goes through and lifts it onto
        // the cursor.
        run("click Bob 36");
        assertEquals(Material.PAPER, bob.getOpenInventory().getCursor().getType());
    }

    @Test
    void commandOpensMenuInAnyCaseButNotWithArguments() throws Exception {
        start("menus/main.yml", MENU);
        CraftPlayer bob = join("Bob");
        // With an argument the menu command is not taken, so the server dispatches it and the
        // player gets the unknown-command reply.
        run("chat Bob /menu now");
        assertEquals(List.of("message: Unknown command: /menu now"), bob.received);
        run("chat Bob /MENU");
        Inventory top = bob.getOpenInventory().getTopInventory();
        assertEquals("Main", top.getTitle());
        assertEquals(18, top.getSize());
        assertEquals(2, top.getItem(0).getAmount());
        // The menu command's preprocess event ends cancelled, so Server.command never dispatches
        // it and logs no issued-command line.
        assertFalse(server.logged.contains("Bob issued server command: /MENU"));
    }

    @Test
    void iconClickRunsActionWithPermissionCooldownAndNothingMoves() throws Exception {
        start("menus/main.yml", MENU);
        CraftPlayer bob = join("Bob");
        ItemStack dirt = new ItemStack(Material.DIRT, 1, (short) 0);
        bob.getInventory().setItem(11, dirt);
        // Raw slot 20 lies in Bob's own inventory under an 18-slot menu, so the shift click would
        // move the dirt into the menu unless it is cancelled.
        run("chat Bob /menu", "click Bob 0", "chat Bob /menu", "click Bob 1", "click Bob 20 shift", "drag Bob", "click Bob 0");
        // Slot 1 lacks menu.vip, so Bob gets the permission message and the menu stays open. The
        // last click on slot 0 closes the menu with no second Hello, since the repeat falls inside
        // the action's cooldown while closeOnClick still applies.
        assertEquals(List.of("menu opened: Main", "message: Hello", "menu closed: Main", "menu opened: Main", "message: VIP only", "menu closed: Main"), bob.received);
        assertSame(dirt, bob.getInventory().getItem(11));
        assertTrue(server.logged.contains("InventoryDragEvent cancelled"));
    }

    @Test
    void everyActionKindRuns() throws Exception {
        start("menus/main.yml", MENU, "menus/other.yml", "settings: {title: Other}\nitems: {}");
        CraftPlayer bob = join("Bob");
        // page:nowhere adds nothing to received, and the console's unknown-command reply goes to
        // the console sender, not to Bob. The title fields are colon-separated: text, subtitle,
        // then fade-in, stay and fade-out.
        for (String action : new String[] {"page:other", "page:nowhere", "command:spawn", "console:say hi", "tell:Hi", "actionbar:Bar", "title:T:S:1:2:3"}) {
            GuiManager.parseAction(action, 0).click(bob);
        }
        // The book icon holds a list of two actions, which run in list order: the tell first, then
        // the action bar.
        run("chat Bob /menu", "click Bob 2");
        assertEquals(List.of("menu opened: Other", "message: Unknown command: /spawn", "message: Hi", "actionbar: Bar", "title times: 1 2 3", "title: T", "subtitle: S",
                "menu opened: Main", "message: one", "actionbar: two"), bob.received);
        assertTrue(server.logged.containsAll(List.of("Bob issued server command: /spawn", "CONSOLE issued server command: /say hi")));
    }

    @Test
    void hideTogglesAndCoversLaterJoinsAndQuits() throws Exception {
        start("menus/main.yml", MENU);
        CraftPlayer ann = join("Ann");
        CraftPlayer bob = join("Bob");
        // Ann turns hiding on, so Cid, who joins after, must also be hidden from her, while Bob
        // still sees Ann.
        run("chat Ann /menu", "click Ann 3", "join Cid");
        CraftPlayer cid = server.players.get("Cid");
        assertFalse(ann.canSee(bob) || ann.canSee(cid));
        assertTrue(bob.canSee(ann));
        GuiManager.parseAction("hide", 0).click(ann);
        assertTrue(ann.canSee(bob) && ann.canSee(cid));
        GuiManager.parseAction("hide", 0).click(ann);
        // The second hide turns hiding back on, so the quit has to show everyone again and remove
        // the hider metadata.
        run("quit Ann");
        assertTrue(ann.canSee(bob) && !ann.hasMetadata("hider"));
    }

    @Test
    void moneyShowsGroupedBalanceForThePlayer() throws Exception {
        // Digit grouping follows the default locale, so it is pinned to US to get commas.
        Locale.setDefault(Locale.US);
        start("menus/main.yml", MENU);
        CraftPlayer bob = join("Bob");
        // The 1234567.8 balance shows as 1,234,567, so the fraction is dropped.
        run("money Bob 1234567.8", "chat Bob /menu");
        assertEquals("\u00a7rBalance: 1,234,567", bob.getOpenInventory().getTopInventory().getItem(0).getItemMeta().getDisplayName());
        // The menu's own icon keeps the placeholder because IconMenu fills variables into a clone
        // for each player.
        assertEquals("\u00a7rBalance: %money%", GuiManager.menus.get("main").getIcon(0).getItemStack().getItemMeta().getDisplayName());
    }

    @Test
    void damageClosesMenu() throws Exception {
        start("menus/main.yml", MENU);
        CraftPlayer bob = join("Bob");
        run("chat Bob /menu", "damage Bob");
        // Entry 0 is the open message, so entry 1 must be the close caused by damage.
        assertEquals("menu closed: Main", bob.received.get(1));
    }

    /**
     * A named subclass, so that resetMenus can be asked to close only menus of this type.
     */
    static class ShopMenu extends CustomIconMenu {
        ShopMenu() {
            super("Shop", 1);
        }
    }

    @Test
    void apiMenuRunsRunnableAndResetClosesOnlyItsType() throws Exception {
        start("menus/main.yml", MENU);
        CraftPlayer ann = join("Ann");
        CraftPlayer bob = join("Bob");
        AtomicInteger runs = new AtomicInteger();
        CustomIconMenu plain = GuiAPI.createCustomMenu("Plain", 1);
        plain.setIcon(0, new Icon(new ItemStack(Material.EMERALD, 1, (short) 0), GuiAPI.createActionRun(GuiAPI.createActionRunInvoker(runs::incrementAndGet), 0), false));
        plain.open(ann);
        new ShopMenu().open(bob);
        // Cid opens the file menu Main, so three kinds of menu are open when Ann clicks her
        // runnable icon.
        run("join Cid", "chat Cid /menu", "click Ann 0");
        assertEquals(1, runs.get());
        // Only Bob's Shop closes; Ann's plain custom menu and Cid's Main must still be open.
        GuiAPI.resetMenus(ShopMenu.class);
        assertEquals("menu closed: Shop", bob.received.get(1));
        assertEquals("Plain", ann.getOpenInventory().getTopInventory().getTitle());
        assertEquals("Main", server.players.get("Cid").getOpenInventory().getTopInventory().getTitle());
    }

    @Test
    void statsReportPostsFormThroughProxy() throws Exception {
        // A local HTTP server on a free port acts as the HTTP proxy, so the stats report is caught
        // here rather than sent out.
        HttpServer listener = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        CompletableFuture<String> request = new CompletableFuture<>();
        listener.createContext("/", exchange -> {
            request.complete(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + new String(exchange.getRequestBody().readAllBytes()));
            // Replies 204 with no body; length -1 tells HttpServer there is none.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        listener.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + listener.getAddress().getPort());
        try {
            start();
            // The handler runs on the HTTP server's own thread, so the test waits on the future
            // for at most ten seconds.
            String sent = request.get(10, TimeUnit.SECONDS);
            assertTrue(sent.startsWith("POST http://stats.example/debug/collect/ "), sent);
            // coreVer and corePort come from Bukkit.getVersion and Server.port in the test server.
            for (String field : new String[] {"osName=", "osVer=", "javaVer=", "coreVer=stand-in", "corePort=25565", "plName=mGUI", "plSize="}) assertTrue(sent.contains(field), field);
        } finally {
            // Cleared in finally so later tests do not send through this proxy.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            listener.stop(0);
        }
    }
}
