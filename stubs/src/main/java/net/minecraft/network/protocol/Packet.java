// Stand-in for Minecraft's network Packet.
package net.minecraft.network.protocol;

/**
 * Declares no methods here, while Minecraft's Packet requires write and handle.
 */
public interface Packet<T> {
}
