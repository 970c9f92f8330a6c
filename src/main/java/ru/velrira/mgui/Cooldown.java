package ru.velrira.mgui;

import java.util.HashMap;

public class Cooldown {
    private static HashMap<String, Long> tags = new HashMap<>();

    /**
     * Set player's cooldown
     *
     * @param player Player
     * @param key    Cooldown name
     * @param time   Milliseconds
     */
    public static void set(String player, String key, long time) {
        // Stores the absolute expiry time, not the duration.
        tags.put(player + key, System.currentTimeMillis() + time);
    }

    /**
     * Get whether a player has a cooldown
     *
     * @param player Player
     * @param key    Cooldown name
     * @return Boolean
     */
    public static boolean has(String player, String key) {
        // An expired entry counts as no cooldown, even though it stays in the map.
        return tags.get(player + key) != null && tags.get(player + key) > System.currentTimeMillis();
    }

    /**
     * Get how much time left to end a cooldown.
     *
     * @param player Player
     * @param key    Cooldown name
     * @return time in seconds
     */
    public static int left(String player, String key) {
        // Call only after has() returned true, because an unknown key throws here. The result is
        // truncated to whole seconds, for example 2500 ms left gives 2.
        return (int) (tags.get(player + key) - System.currentTimeMillis()) / 1000;
    }
}
