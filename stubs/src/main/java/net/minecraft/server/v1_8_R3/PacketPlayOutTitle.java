// Stand-in for the host: CraftBukkit v1_8_R3 internals, called members only.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutTitle {
    private final String shown;

    /**
     * Keeps only a text line for PlayerConnection to record, while the server's packet keeps the
     * action and component to write to the client.
     */
    public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text) {
        shown = action.name().toLowerCase() + ": " + text;
    }

    public PacketPlayOutTitle(int fadeIn, int stay, int fadeOut) {
        shown = "title times: " + fadeIn + " " + stay + " " + fadeOut;
    }

    @Override
    public String toString() {
        return shown;
    }

    /**
     * Only TITLE and SUBTITLE here, whereas the server's enum also has TIMES, CLEAR and RESET.
     */
    public enum EnumTitleAction {
        TITLE, SUBTITLE
    }
}
