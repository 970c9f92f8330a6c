// Stand-in for the host: Bukkit 1.8.8 API, called members only.
package org.bukkit.event;

/** Every stand-in event carries the cancel flag that Cancellable gives on a real server. */
public abstract class Event {
    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
