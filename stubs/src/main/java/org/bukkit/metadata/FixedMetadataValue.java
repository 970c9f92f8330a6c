// Stand-in for the host: Bukkit 1.8.8 API, called members only.
package org.bukkit.metadata;

import org.bukkit.plugin.java.JavaPlugin;

public class FixedMetadataValue {
    /** Nothing reads the value: a player keeps only the key. */
    public FixedMetadataValue(JavaPlugin owner, Object value) {
    }
}
