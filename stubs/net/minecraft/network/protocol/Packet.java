// Stand-in of Minecraft 1.20.1, not Minecraft: what a server sends to a client.
package net.minecraft.network.protocol;

public interface Packet {
}
