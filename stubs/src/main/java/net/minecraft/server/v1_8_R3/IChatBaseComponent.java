// Stand-in for the host (CraftBukkit v1_8_R3 internals): only the members the plug-in calls.
package net.minecraft.server.v1_8_R3;

public interface IChatBaseComponent {
}
