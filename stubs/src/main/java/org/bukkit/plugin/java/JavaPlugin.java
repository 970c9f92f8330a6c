// Stand-in for the host: Bukkit 1.8.8 API, called members only.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.logging.Logger;

/** The stand-in server gives the plug-in its name and data folder through init, then calls onEnable. */
public class JavaPlugin {
    private String name;
    private File dataFolder;

    public void init(String name, File dataFolder) {
        this.name = name;
        this.dataFolder = dataFolder;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public String getName() {
        return name;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public Logger getLogger() {
        return Logger.getLogger(name);
    }

    /** A file of the plug-in's own jar (or classes folder), null when there is none. */
    public InputStream getResource(String file) {
        try {
            URL url = new URLClassLoader(new URL[] {getClass().getProtectionDomain().getCodeSource().getLocation()}, null).findResource(file);
            return url == null ? null : url.openStream();
        } catch (IOException e) {
            return null;
        }
    }

    public void saveResource(String file, boolean replace) {
        File out = new File(dataFolder, file);
        if (out.exists() && !replace) return;
        try (InputStream in = getResource(file)) {
            if (in == null) throw new IllegalArgumentException("No resource " + file + " in " + name);
            out.getParentFile().mkdirs();
            Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            getLogger().severe("Could not save " + file + ": " + e);
        }
    }
}
