/*
 * Plays a one-off effect for one player: an entity event packet goes out on that player's
 * connection, then a sound is played in the player's level at the player's position, at full
 * volume and normal pitch.
 */
package ca.brasatec.scrublifehelper.util;

import net.minecraft.network.protocol.game.ClientboundEntityEventPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;

public class EffectHelper {
    public static void playTotemEffect(ServerPlayer player) {
        // Send totem animation packet to client
        player.f_8906_.m_9829_(new ClientboundEntityEventPacket(player, (byte) 35));
        
        // Play totem sound
        player.m_9236_().m_5594_(null, 
            player.m_20183_(), 
            SoundEvents.f_12513_, 
            SoundSource.PLAYERS, 
            1.0F, 
            1.0F
        );
    }
}
