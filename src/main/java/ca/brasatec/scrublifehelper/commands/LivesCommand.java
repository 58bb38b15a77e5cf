/*
 * Shows the calling player their own life count as a colour-coded line.
 */
package ca.brasatec.scrublifehelper.commands;

import ca.brasatec.scrublifehelper.util.LivesManager;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class LivesCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("lives")
            .executes(ctx -> {
                ServerPlayer player = ctx.getSource().m_81375_();
                int lives = LivesManager.getLives(player);

                String coloredLivesStr;
                // Section-sign codes colour the number: red for 1, yellow for 2, green for 3, dark
                // green for 4 and up, with §r resetting before the word; 5 lives gives "§25
                // §rLives", and 0 or less falls to the last branch.
                if (lives == 1) coloredLivesStr = "§c1 §rLife";
                else if (lives == 2) coloredLivesStr = "§e2 §rLives";
                else if (lives == 3) coloredLivesStr = "§a3 §rLives";
                else if (lives >= 4) coloredLivesStr = "§2" + lives + " §rLives";
                else coloredLivesStr = "an undetermined number of lives!";

                ctx.getSource().m_288197_(() -> Component.m_237113_("You currently have " + coloredLivesStr), false);
                return 1;
            })
        );
    }
}
