/*
 * Plays a slot-machine style reveal for every online player. rollLives flashes ROLL_COUNT random
 * numbers, each with a sound and TICK_DELAY apart, then calls LivesManager.randomizeLives and
 * shows the real result. The single scheduler only times the gaps, and each next roll is posted
 * back to the server with execute. The flashed numbers are display only and are not tied to the
 * final value.
 */
package ca.brasatec.scrublifehelper.commands;

import ca.brasatec.scrublifehelper.util.LivesManager;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class RandomizeLivesCommand {
    /**
     * With 16 flashes at 5 ticks apart, the reveal lasts about 80 ticks, roughly 4 seconds.
     */
    private static final int ROLL_COUNT = 16;
    /**
     * Converted below at 50 ms per tick, so 5 ticks becomes 250 ms of wall time rather than a
     * count of actual server ticks.
     */
    private static final int TICK_DELAY = 5;

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("randomizelives")
            .requires(src -> src.m_6761_(2))
            .executes(ctx -> {
                MinecraftServer server = ctx.getSource().m_81377_();
                for (ServerPlayer player : server.m_6846_().m_11314_()) {
                    // Each chain starts at roll 0 and the loop does not wait, so all players'
                    // chains run side by side.
                    rollLives(player, 0);
                }
                return 1;
            })
        );
    }

    /**
     * One daemon thread times every player's roll chain and hands each roll to the server thread;
     * each chain reschedules itself, so all players roll side by side.
     */
    private static final java.util.concurrent.ScheduledExecutorService scheduler =
        java.util.concurrent.Executors.newScheduledThreadPool(1, task -> {
            Thread thread = new Thread(task);
            thread.setDaemon(true);
            return thread;
        });

    private static void rollLives(ServerPlayer player, int currentRoll) {
        // The count check comes first, so rolls 0 to 15 flash and the call with 16 sets the real
        // value: 16 flashes, then one result.
        if (currentRoll >= ROLL_COUNT) {
            // Final result: set lives
            LivesManager.randomizeLives(player);

            int finalLives = LivesManager.getLives(player);
            ca.brasatec.scrublifehelper.util.TitleHelper.sendTitle(player,
                Component.m_237115_("Your lives: " + finalLives)
                    .m_130938_(style -> style.m_131136_(true).m_131140_(getColor(finalLives))),
                20, 70, 20);
            return;
        }

        // Show random number (2–6) only as a title
        int tempLives = (int)(Math.random() * 5) + 2;
        ca.brasatec.scrublifehelper.util.TitleHelper.sendTitle(player,
            Component.m_237113_(String.valueOf(tempLives))
                .m_130938_(style -> style.m_131136_(true).m_131140_(getColor(tempLives))),
            10, 20, 10);
        player.m_6330_(net.minecraft.sounds.SoundEvents.f_11762_, net.minecraft.sounds.SoundSource.PLAYERS, 1.0f, 1.0f);

        // Schedule next roll after TICK_DELAY ticks
        scheduler.schedule(() -> player.f_8924_.execute(() -> rollLives(player, currentRoll + 1)), TICK_DELAY * 50L, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /**
     * Anything under 2, including 1 and 0, falls back to WHITE.
     */
    private static net.minecraft.ChatFormatting getColor(int lives) {
        if (lives == 2) return net.minecraft.ChatFormatting.YELLOW;
        else if (lives == 3) return net.minecraft.ChatFormatting.GREEN;
        else if (lives >= 4) return net.minecraft.ChatFormatting.DARK_GREEN;
        else return net.minecraft.ChatFormatting.WHITE;
    }
}
