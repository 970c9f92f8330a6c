package ru.velrira.mgui;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Config YMLs utils
 */

public class Config {
    /**
     * Get HashMap with configs files and their names as keys
     *
     * @param folder Path to directory
     * @return HashMap with key - filename (full, with .yml), value - FileConfiguration
     */
    public static HashMap<String, FileConfiguration> getConfigDirectory(String folder) {
        // The folder is resolved inside the plugin data folder and created when missing. If it
        // cannot be created, the map comes back empty.
        File f = new File(Main.plugin.getDataFolder(), folder);
        HashMap<String, FileConfiguration> files = new HashMap<>();
        if (!f.exists() && !f.mkdirs()) return files;
        // Every entry is loaded whatever its extension, keyed by the full file name, for example
        // "main.yml".
        for (File yml : f.listFiles()) files.put(yml.getName(), YamlConfiguration.loadConfiguration(yml));
        return files;
    }

    /**
     * Get config by filename
     *
     * @param yml Filename (with .yml)
     * @return FileConfiguration
     */
    public static FileConfiguration get(String yml) {
        File f = new File(Main.plugin.getDataFolder(), yml);
        // With no bundled resource of this name, the file is loaded (empty if absent) and written
        // back, so it exists on disk afterwards.
        if (Main.plugin.getResource(yml) == null) return save(YamlConfiguration.loadConfiguration(f), yml);
        // The bundled default is copied only on first use; an existing file is never overwritten.
        if (!f.exists()) Main.plugin.saveResource(yml, false);
        return YamlConfiguration.loadConfiguration(f);
    }

    /**
     * Save config
     *
     * @param yml  FileConfiguration
     * @param name Filename (with .yml)
     * @return FileConfiguration
     */
    public static FileConfiguration save(FileConfiguration yml, String name) {
        try {
            yml.save(new File(Main.plugin.getDataFolder(), name));
        } catch (IOException e) {
            // Save failures are only logged, and the same object is still returned.
            Logger.error(e.getMessage());
        }
        return yml;
    }
}
