/*
 * Lets the player running the command hand one of their lives to the target argument.
 * LivesManager.giveLife decides and performs the transfer. This command only adds titles and totem
 * effects on success, or an error message to the sender on failure.
 */
package ca.brasatec.scrublifehelper.commands;

import ca.brasatec.scrublifehelper.util.LivesManager;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class GiveLifeCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("givelife")
            .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                .executes(ctx -> {
                    ServerPlayer giver = ctx.getSource().m_81375_();
                    ServerPlayer target = EntityArgument.m_91474_(ctx, "target");

                    // A false result leads to the message below telling the giver they need more
                    // than 1 life; this code relies only on the boolean.
                    if (LivesManager.giveLife(giver, target)) {
                        // Effects for giver
                        ca.brasatec.scrublifehelper.util.EffectHelper.playTotemEffect(giver);
                        // Both titles use the same 10, 40, 10 timing, and each name is read from
                        // the display name at send time.
                        ca.brasatec.scrublifehelper.util.TitleHelper.sendTitle(giver,
                            Component.m_237113_("You gave " + target.m_7755_().getString() + " a life").m_130938_(style -> style.m_131136_(true)),
                            10, 40, 10);
                        // Effects for target
                        ca.brasatec.scrublifehelper.util.TitleHelper.sendTitle(target,
                                Component.m_237113_(giver.m_7755_().getString() + " gave you a life.").m_130938_(style -> style.m_131136_(true)),
                                10, 40, 10);
                        ca.brasatec.scrublifehelper.util.EffectHelper.playTotemEffect(target);
                    } else {
                        ctx.getSource().m_81352_(
                                Component.m_237113_( "You must have more than 1 life to give!")
                        );
                    }
                    // Returns 1 on both branches, so a refused transfer still counts as a
                    // completed command; the refusal shows only through the error message.
                    return 1;
                })
            )
        );
    }
}
