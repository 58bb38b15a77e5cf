/*
 * Ends a session by penalising a Boogeyman who is still set: if they have more than 1 life they
 * drop to 1 and are told so. The pick is then cleared and a confirmation is sent from the command
 * source.
 */
package ca.brasatec.scrublifehelper.commands;

import ca.brasatec.scrublifehelper.util.LivesManager;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class EndSessionCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("endsession")
            .requires(src -> src.m_6761_(2))
            .executes(ctx -> {
                ServerPlayer boogeyman = BoogeymanCommand.getBoogeyman();
                if (boogeyman != null) {
                    // Only lowers lives: 3 becomes 1, while a Boogeyman already at 1 or 0 is left
                    // unchanged.
                    if (LivesManager.getLives(boogeyman) > 1) {
                        LivesManager.setLives(boogeyman, 1);
                        boogeyman.m_213846_(Component.m_237115_("You failed to cure yourself... Your lives have been set to 1."));
                    }
                    // Cleared whether or not lives changed, so the next session needs a fresh
                    // pick.
                    BoogeymanCommand.clearBoogeyman();
                }
                ctx.getSource().m_288197_(() -> Component.m_237115_("Session ended."), true);
                return 1;
            })
        );
    }
}
