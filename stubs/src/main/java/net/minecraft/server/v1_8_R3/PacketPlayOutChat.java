// Stand-in for the host: CraftBukkit v1_8_R3 internals, called members only.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutChat {
    private final IChatBaseComponent text;
    private final byte position;

    /** Position 2 is the action bar. */
    public PacketPlayOutChat(IChatBaseComponent text, byte position) {
        this.text = text;
        this.position = position;
    }

    @Override
    public String toString() {
        return (position == 2 ? "actionbar: " : "chat: ") + text;
    }
}
