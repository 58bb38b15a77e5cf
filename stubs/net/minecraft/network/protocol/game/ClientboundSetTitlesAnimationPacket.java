// Stand-in of Minecraft 1.20.1, not Minecraft: the timings, in ticks, of the titles that follow.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public record ClientboundSetTitlesAnimationPacket(int fadeIn, int stay, int fadeOut) implements Packet {
    @Override
    public String toString() {
        return fadeIn + "/" + stay + "/" + fadeOut;
    }
}
