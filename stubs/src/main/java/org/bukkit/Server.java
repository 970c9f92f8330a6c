// Stand-in for the host: not a Minecraft server. It loads plugins/*.jar, then turns each console line
// into the events a 1.8.8 server fires, and prints what each player is sent.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.*;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Also the scheduler, plugin manager and services manager; a test makes one and drives it with {@link #command}. */
public class Server {
    public final Map<String, CraftPlayer> players = new LinkedHashMap<>();
    /** The lines the server logged. */
    public final List<String> logged = new ArrayList<>();
    /**
     * Fixed at 25565 here, while a real server reports the port from its configuration.
     */
    final int port = 25565;
    final CommandSender console = new CommandSender("CONSOLE");
    private final File folder;
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final Map<Class<?>, Object> services = new HashMap<>();
    private final Map<String, Double> balances = new HashMap<>();

    public Server(File folder) {
        this.folder = folder;
        Bukkit.server = this;
        // An economy is always provided here, so load(Economy.class) never gives null, unlike a
        // server where no plug-in registers one.
        services.put(Economy.class, (Economy) name -> balances.getOrDefault(name, 0d));
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        server.loadPlugins();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            try {
                server.command(line);
            } catch (RuntimeException e) {
                server.log("Bad command '" + line + "': " + e);
            }
        }
        for (JavaPlugin plugin : server.plugins) plugin.onDisable();
        server.log("Stopped");
        System.exit(0);
    }

    /** Every plugins/*.jar through one class loader, each enabled as its plugin.yml says. */
    public void loadPlugins() throws Exception {
        File[] jars = new File(folder, "plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        if (jars == null) return;
        Arrays.sort(jars);
        URL[] urls = new URL[jars.length];
        for (int i = 0; i < jars.length; i++) urls[i] = jars[i].toURI().toURL();
        ClassLoader loader = new URLClassLoader(urls, getClass().getClassLoader());
        for (URL url : urls) {
            Map<?, ?> yml;
            try (InputStream in = new URL("jar:" + url + "!/plugin.yml").openStream()) {
                yml = new Yaml().load(in);
            }
            enable((JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance(), (String) yml.get("name"));
        }
    }

    public void enable(JavaPlugin plugin, String name) {
        log("Enabling " + name);
        plugin.init(name, new File(folder, "plugins/" + name));
        plugins.add(plugin);
        plugin.onEnable();
    }

    void log(String line) {
        logged.add(line);
        System.out.println(line);
    }

    /** One console line, then the tasks it scheduled. */
    public void command(String line) {
        String[] a = line.trim().split(" +");
        CraftPlayer p = players.get(a.length > 1 ? a[1] : "");
        switch (a[0]) {
            case "join":
                p = new CraftPlayer(a[1], new HashSet<>(Arrays.asList(a).subList(2, a.length)));
                players.put(a[1], p);
                log(a[1] + " joined the game");
                callEvent(new PlayerJoinEvent(p));
                break;
            case "quit":
                callEvent(new PlayerQuitEvent(p));
                players.remove(a[1]);
                log(a[1] + " left the game");
                break;
            case "respawn":
                callEvent(new PlayerRespawnEvent(p));
                break;
            case "chat":
                String text = line.trim().split(" +", 3)[2];
                if (!text.startsWith("/")) log("<" + a[1] + "> " + text);
                else if (!callEvent(new PlayerCommandPreprocessEvent(p, text))) Bukkit.dispatchCommand(p, text.substring(1));
                break;
            case "click":
                click(p, Integer.parseInt(a[2]), a.length > 3 ? a[3] : "left");
                break;
            case "drag":
                callEvent(new InventoryDragEvent(p));
                break;
            case "damage":
                callEvent(new EntityDamageEvent(p));
                break;
            case "use":
                callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, p.getInventory().getItem(Integer.parseInt(a[2]))));
                break;
            case "drop":
                int slot = Integer.parseInt(a[2]);
                ItemStack item = p.getInventory().getItem(slot);
                p.getInventory().setItem(slot, null);
                if (callEvent(new PlayerDropItemEvent(p, () -> item))) p.getInventory().setItem(slot, item);
                else log(a[1] + " dropped " + item);
                break;
            case "money":
                balances.put(a[1], Double.parseDouble(a[2]));
                break;
            case "show":
                InventoryView view = p.getOpenInventory();
                log(a[1] + " " + view.getBottomInventory() + "\n" + view.getTopInventory());
                for (CraftPlayer other : players.values()) if (!p.canSee(other)) log(a[1] + " can't see " + other.getName());
                break;
            default:
                log("Unknown console command: " + a[0]);
        }
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
    }

    /** Unless a listener cancels it, the click moves items as a client would. */
    private void click(CraftPlayer p, int rawSlot, String how) {
        InventoryView view = p.getOpenInventory();
        InventoryClickEvent event = new InventoryClickEvent(view, rawSlot, how);
        if (callEvent(event)) return;
        Inventory clicked = event.getClickedInventory();
        int slot = event.getSlot();
        ItemStack current = clicked.getItem(slot);
        if (event.getHotbarButton() >= 0) {
            clicked.setItem(slot, view.getBottomInventory().getItem(event.getHotbarButton()));
            view.getBottomInventory().setItem(event.getHotbarButton(), current);
        } else if (event.isShiftClick()) {
            Inventory other = clicked == view.getTopInventory() ? view.getBottomInventory() : view.getTopInventory();
            int free = other.firstEmpty();
            if (free < 0) return;
            other.setItem(free, current);
            clicked.setItem(slot, null);
        } else {
            clicked.setItem(slot, view.getCursor());
            view.setCursor(current);
        }
    }

    /**
     * The plugin argument is ignored, and listeners are kept in one list with no per-plugin
     * tracking.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    /** Calls each matching @EventHandler; true when the event ends cancelled. */
    public boolean callEvent(Event event) {
        for (Listener listener : new ArrayList<>(listeners)) {
            for (Method m : listener.getClass().getMethods()) {
                // Handlers run in listener and method order, with EventPriority and
                // ignoreCancelled both ignored, unlike Bukkit.
                if (!m.isAnnotationPresent(EventHandler.class) || !m.getParameterTypes()[0].isInstance(event)) continue;
                try {
                    m.invoke(listener, event);
                } catch (Exception e) {
                    log("Could not pass " + event.getClass().getSimpleName() + " to " + listener.getClass().getName() + ": " + e.getCause());
                }
            }
        }
        if (event.isCancelled()) log(event.getClass().getSimpleName() + " cancelled");
        return event.isCancelled();
    }

    /** Runs on the main thread after the event being handled. */
    public void runTask(JavaPlugin plugin, Runnable task) {
        // Runs after the current console line finishes, not on the next tick as in Bukkit.
        tasks.add(task);
    }

    public void runTaskAsynchronously(JavaPlugin plugin, Runnable task) {
        // Starts a bare thread each call and returns no task handle, unlike Bukkit's scheduler.
        new Thread(task).start();
    }

    public <T> T load(Class<T> service) {
        return service.cast(services.get(service));
    }
}
