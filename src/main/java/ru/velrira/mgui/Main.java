/*
 * Wires the plug-in up on enable. The static plugin and config fields are filled first, because
 * helpers such as Logger read Main.plugin. Menus then load and the GUI and hide listeners are
 * registered. Vault's economy is looked up last, and the Vault replacer is registered only when
 * one is found, so no Vault variables are added without an economy.
 */
package ru.velrira.mgui;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

import ru.velrira.mgui.internal.GuiListener;
import ru.velrira.mgui.internal.GuiManager;
import ru.velrira.mgui.internal.actions.hider.HideListener;
import ru.velrira.mgui.internal.variables.ReplaceManager;
import ru.velrira.mgui.internal.variables.defaults.VaultReplacer;

public class Main extends JavaPlugin {
    public static Main plugin;
    public static FileConfiguration config;
    /** Vault's economy, null when no plug-in provides one. */
    public static Economy economy;

    @Override
    public void onEnable() {
        plugin = this;
        config = Config.get("config.yml");
        GuiManager.initMenus();
        Bukkit.getPluginManager().registerEvents(new GuiListener(), this);
        Bukkit.getPluginManager().registerEvents(new HideListener(), this);
        economy = Bukkit.getServicesManager().load(Economy.class);
        if (economy != null) ReplaceManager.getInstance().register(new VaultReplacer());
        new Debug(this);
    }
}
