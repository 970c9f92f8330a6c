// Stand-in for the host: Bukkit 1.8.8 API, called members only.
package org.bukkit;

public enum ChatColor {
    RESET('r');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
