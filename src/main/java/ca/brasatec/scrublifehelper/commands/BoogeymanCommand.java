/*
 * Picks one online player at random as the Boogeyman and stores the pick in a static field.
 * EndSessionCommand and the death handlers read that field through getBoogeyman and reset it
 * through clearBoogeyman. Running the command again overwrites the previous pick.
 */
package ca.brasatec.scrublifehelper.commands;

import com.mojang.brigadier.CommandDispatcher;

import java.util.List;
import java.util.Random;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class BoogeymanCommand {
    private static final Random RANDOM = new Random();
    private static ServerPlayer currentBoogeyman = null;

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("boogeyman")
            .requires(src -> src.m_6761_(2))
            .executes(ctx -> {
                List<ServerPlayer> players = ctx.getSource().m_81377_().m_6846_().m_11314_();
                if (players.isEmpty()) {
                    ctx.getSource().m_81352_(Component.m_237113_("No players online."));
                    return 0;
                }
                // nextInt(size) yields an index from 0 to size-1, so with 3 players each has a 1
                // in 3 chance; the empty check above keeps nextInt from receiving 0, which would
                // throw.
                currentBoogeyman = players.get(RANDOM.nextInt(players.size()));
                for (ServerPlayer p : players) {
                    // Every online player receives a result, and the flag is true only for the
                    // chosen one.
                    ca.brasatec.scrublifehelper.util.TitleHelper.sendBoogeymanResult(p, p.equals(currentBoogeyman));
                }
                return 1;
            })
        );
    }

    /**
     * Returns null when none has been chosen, or after clearBoogeyman. While the Boogeyman is
     * online, returns their player object now, as a respawn or relog replaces the chosen one.
     */
    public static ServerPlayer getBoogeyman() {
        ServerPlayer online = currentBoogeyman == null ? null : currentBoogeyman.f_8924_.m_6846_().m_11259_(currentBoogeyman.m_20148_());
        // If the lookup finds nobody, the stored object is returned instead, so a Boogeyman who is
        // offline still compares equal in the death handlers.
        return online != null ? online : currentBoogeyman;
    }

    public static void clearBoogeyman() {
        currentBoogeyman = null;
    }
}
