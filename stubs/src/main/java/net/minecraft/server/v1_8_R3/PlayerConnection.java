// Stand-in for the host: CraftBukkit v1_8_R3 internals, called members only.
package net.minecraft.server.v1_8_R3;

import org.bukkit.entity.Player;

/** Prints and keeps what the player is sent. */
public class PlayerConnection {
    private final Player player;

    public PlayerConnection(Player player) {
        this.player = player;
    }

    public void sendPacket(Object packet) {
        player.receive(packet.toString());
    }
}
