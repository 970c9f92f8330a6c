// Stand-in for the host: CraftBukkit v1_8_R3 internals, called members only.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.Set;

import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.entity.Player;

public class CraftPlayer extends Player {
    public final PlayerConnection playerConnection = new PlayerConnection(this);

    public CraftPlayer(String name, Set<String> permissions) {
        super(name, permissions);
    }

    /** The stand-in player is its own handle (an EntityPlayer on a real server). */
    public CraftPlayer getHandle() {
        return this;
    }
}
