// Stand-in for the host: Bukkit 1.8.8 API, called members only.
package org.bukkit.event.block;

public enum Action {
    RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK
}
