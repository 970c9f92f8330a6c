/*
 * Base for the tests. start writes the given files under a temporary plugins/mGUI, resets the
 * replace manager singleton and enables a new Main in a fresh test server. join and run feed
 * console lines to that server. A test must call start before join or run, since server is only
 * set there.
 */
package ru.velrira.mgui;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.io.TempDir;

import ru.velrira.mgui.internal.variables.ReplaceManager;

/** Enables the plug-in in a stand-in server whose plugins/mGUI holds the given files. */
abstract class PluginTest {
    static final String CONFIG = """
            items:
              9: {item: compass, title: Menu, glow: true, action: 'page:main'}
              1: {item: paper, title: Free, action: 'tell:free', move: true}
            """;
    /**
     * Menu YAML used by most tests: a 2-row menu opened by the menu command, with a variable name,
     * a permission with its message, a two-action list and the hide action.
     */
    static final String MENU = """
            settings: {title: Main, rows: 2, cmd: menu}
            items:
              a: {slot: 1, item: diamond, amount: 2, title: 'Balance: %money%', action: 'tell:Hello', closeOnClick: true}
              b: {slot: 2, item: paper, action: 'tell:vip', permission: menu.vip, permission_message: VIP only}
              c: {slot: 3, item: book, action: ['tell:one', 'actionbar:two']}
              h: {slot: 4, item: stone, action: hide}
            """;

    @TempDir
    Path dir;
    Path data;
    Server server;

    /** Files as name, content pairs, relative to the data folder. */
    void start(String... files) throws IOException {
        data = dir.resolve("plugins/mGUI");
        // Arguments come as name then content pairs; an odd count throws
        // ArrayIndexOutOfBoundsException on the last name.
        for (int i = 0; i < files.length; i += 2) {
            Files.createDirectories(data.resolve(files[i]).getParent());
            Files.writeString(data.resolve(files[i]), files[i + 1]);
        }
        // Main.onEnable registers a Vault replacer into this static singleton, so without the
        // reset replacers would pile up across tests.
        ReplaceManager.instance = null;
        server = new Server(dir.toFile());
        server.enable(new Main(), "mGUI");
    }

    CraftPlayer join(String name, String... permissions) {
        // With no permissions this leaves a trailing space, which Server.command trims away.
        run("join " + name + " " + String.join(" ", permissions));
        return server.players.get(name);
    }

    void run(String... lines) {
        for (String line : lines) server.command(line);
    }
}
