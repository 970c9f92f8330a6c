// Stand-in for the host: CraftBukkit v1_8_R3 internals, called members only.
package net.minecraft.server.v1_8_R3;

public class ChatMessage implements IChatBaseComponent {
    private final String text;

    public ChatMessage(String text, Object... args) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
