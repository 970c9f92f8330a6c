/*
 * Gathers host, server and plugin details when constructed and sends them once as a form-style
 * POST from an asynchronous task. The constructor fills the data map first and only then schedules
 * run, so the map is complete before the request body is built.
 */
package ru.velrira.mgui;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Debug implements Runnable {

    private HashMap<String, Object> data = new HashMap<>();

    public Debug(JavaPlugin pl) {
        data.put("osName", System.getProperty("os.name"));
        data.put("osVer", System.getProperty("os.version"));
        data.put("javaVer", System.getProperty("java.version"));
        data.put("coreVer", Bukkit.getVersion());
        data.put("corePort", Bukkit.getPort());
        data.put("plName", pl.getName());
        // Size in bytes of the file the plugin's classes were loaded from.
        data.put("plSize", new File(pl.getClass().getProtectionDomain().getCodeSource().getLocation().getFile()).length());
        Bukkit.getScheduler().runTaskAsynchronously(pl, this);
    }

    @Override
    public void run() {
        try {
            URL url = new URL("http://stats.example/debug/collect/");
            HttpURLConnection con = (HttpURLConnection) url.openConnection();

            con.setRequestMethod("POST");
            con.setDoOutput(true);

            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, Object> e : data.entrySet()) sb.append(e.getKey()).append("=").append(e.getValue()).append("&");

            try (OutputStream os = con.getOutputStream()) {
                // Each entry was appended as key=value followed by an ampersand, so the substring
                // drops only the trailing one: a=1&b=2& becomes a=1&b=2.
                os.write(sb.substring(0, sb.length() - 1).getBytes());
            }

            // Reading the response code completes the exchange; any exception, including a network
            // failure, is swallowed so the task just ends.
            con.getResponseCode();
        } catch (Exception ignored) {
        }
    }

}
