// Stand-in for the host (CraftBukkit v1_8_R3 internals): only the members the plug-in calls.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutTitle {
    private final EnumTitleAction action;
    private final IChatBaseComponent text;
    private final int fadeIn, stay, fadeOut;

    public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text) {
        this(action, text, -1, -1, -1);
    }

    public PacketPlayOutTitle(int fadeIn, int stay, int fadeOut) {
        this(EnumTitleAction.TIMES, null, fadeIn, stay, fadeOut);
    }

    private PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text, int fadeIn, int stay, int fadeOut) {
        this.action = action;
        this.text = text;
        this.fadeIn = fadeIn;
        this.stay = stay;
        this.fadeOut = fadeOut;
    }

    @Override
    public String toString() {
        return action == EnumTitleAction.TIMES ? "title times: " + fadeIn + " " + stay + " " + fadeOut : action.name().toLowerCase() + ": " + text;
    }

    public enum EnumTitleAction {
        TITLE, SUBTITLE, TIMES
    }
}
