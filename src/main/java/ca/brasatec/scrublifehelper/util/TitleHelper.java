/*
 * Shows a two-step boogeyman reveal as screen titles: a teaser title and sound go out at once,
 * while the result is queued per player and sent later by a server tick handler. Queued entries
 * sit in a static map keyed by player UUID, are counted down once per tick and removed once sent.
 * A second call for the same player before the reveal replaces the pending entry and restarts its
 * delay.
 */
package ca.brasatec.scrublifehelper.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class TitleHelper {
    private static final Map<UUID, DelayedTitle> delayedTitles = new HashMap<>();

    public static void sendTitle(ServerPlayer player, Component title, int fadeIn, int stay, int fadeOut) {
        // The timing packet precedes the text packet so the title that follows uses these fade-in,
        // stay and fade-out tick counts.
        player.f_8906_.m_9829_(new ClientboundSetTitlesAnimationPacket(fadeIn, stay, fadeOut));
        player.f_8906_.m_9829_(new ClientboundSetTitleTextPacket(title));
    }

    /**
     * The reveal waits for the teaser's 15 + 35 + 5 ticks plus 10 more, which is 65 server ticks
     * counted by onServerTick.
     */
    public static void sendBoogeymanResult(ServerPlayer player, boolean isBoogeyman) {
        sendTitle(
            player,
            Component.m_237115_("You are...").m_130938_(style -> style.m_131136_(true)),
            15, 35, 5
        );
        player.m_6330_(SoundEvents.f_12493_, SoundSource.PLAYERS, 1.0F, 0.5F);

        // Reveal the result once the first title has faded out, plus a short pause
        delayedTitles.put(player.m_20148_(), new DelayedTitle(player, isBoogeyman, 15 + 35 + 5 + 10));
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Each server tick fires for both phases, so filtering to START counts one per tick rather
        // than two.
        if (event.phase != TickEvent.Phase.START) return;
        // An explicit iterator lets sent entries be removed while looping without a
        // ConcurrentModificationException.
        Iterator<Map.Entry<UUID, DelayedTitle>> iter = delayedTitles.entrySet().iterator();
        while (iter.hasNext()) {
            var entry = iter.next();
            DelayedTitle delayed = entry.getValue();
            // Decrementing before the check makes a delay of 65 fire on the 65th tick after it was
            // queued.
            delayed.ticksLeft--;
            if (delayed.ticksLeft <= 0) {
                if (delayed.isBoogeyman) {
                    sendTitle(delayed.player, Component.m_237115_("The Boogeyman").m_130938_(style -> style.m_178520_(0xFF0000)), 10, 70, 20);
                    delayed.player.m_6330_(SoundEvents.f_12563_, SoundSource.PLAYERS, 1.0F, 1.0F);
                } else {
                    sendTitle(delayed.player, Component.m_237115_("NOT the Boogeyman").m_130938_(style -> style.m_178520_(0x55FF55)), 10, 70, 20);
                    delayed.player.m_6330_(SoundEvents.f_11860_, SoundSource.PLAYERS, 1.0F, 1.0F);
                }
                iter.remove();
            }
        }
    }

    private static class DelayedTitle {
        public final ServerPlayer player;
        public final boolean isBoogeyman;
        /**
         * The only mutable field, lowered by onServerTick until the entry is sent and removed.
         */
        public int ticksLeft;
        public DelayedTitle(ServerPlayer player, boolean isBoogeyman, int ticks) {
            this.player = player;
            this.isBoogeyman = isBoogeyman;
            this.ticksLeft = ticks;
        }
    }
}
