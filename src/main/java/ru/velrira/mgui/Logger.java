package ru.velrira.mgui;

public class Logger {
    /**
     * Log an error through the plugin's logger
     *
     * @param message Message
     */
    public static void error(String message) {
        Main.plugin.getLogger().severe(message);
    }
}
