/*
 * Replaces normal chat with a message whose sender name is coloured by life count through
 * LivesColorHelper.
 */
package ca.brasatec.scrublifehelper.events;

import ca.brasatec.scrublifehelper.util.LivesColorHelper;
import ca.brasatec.scrublifehelper.util.LivesManager;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ChatColorEvents {

    @SubscribeEvent
    public static void onPlayerChat(ServerChatEvent event) {
        ServerPlayer player = event.getPlayer();
        int lives = LivesManager.getLives(player);
        Component coloredName = LivesColorHelper.getColoredName(player.m_7755_().getString(), lives);

        // Create a new chat message with colored name
        Component custom = Component.m_237119_()
            .m_7220_(coloredName)
            .m_7220_(Component.m_237113_(": "))
            .m_7220_(event.getMessage());

        // Cancel default broadcast
        event.setCanceled(true);

        // Send to all players
        for (ServerPlayer target : player.f_8924_.m_6846_().m_11314_()) {
            // Every online player receives it, the sender included.
            target.m_213846_(custom);
        }
    }
}
