/*
 * Refreshes a player's name colour on login, through TabNameColorHelper with the current life
 * count, and on respawn, through LivesManager.updatePlayerNameColor.
 */
package ca.brasatec.scrublifehelper.events;

import ca.brasatec.scrublifehelper.util.LivesManager;
import ca.brasatec.scrublifehelper.util.TabNameColorHelper;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class TabNameEvents {

    @SubscribeEvent
    public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            int lives = LivesManager.getLives(player);
            TabNameColorHelper.updatePlayerTabColor(player, lives);
        }
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // Refresh name color after respawn
            LivesManager.updatePlayerNameColor(player);
        }
    }
}
