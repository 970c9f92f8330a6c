// Stand-in for the host: CraftBukkit v1_8_R3 internals, called members only.
package net.minecraft.server.v1_8_R3;

public interface IChatBaseComponent {
}
