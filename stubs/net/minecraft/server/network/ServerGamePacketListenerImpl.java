// Stand-in of Minecraft 1.20.1, not Minecraft: a player's connection, printing what the client would show.
package net.minecraft.server.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    private final ServerPlayer player;
    /**
     * The client's title timings, until a packet sets others.
     */
    private ClientboundSetTitlesAnimationPacket times = new ClientboundSetTitlesAnimationPacket(10, 70, 20);

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.player = player;
    }

    public void m_9829_(Packet packet) {
        if (packet instanceof ClientboundSetTitlesAnimationPacket animation) {
            times = animation;
        } else if (packet instanceof ClientboundSetTitleTextPacket title) {
            player.show("title (" + times + "): " + title.text());
        } else {
            player.show(packet.toString());
        }
    }
}
