/*
 * Keeps lives and name colours in step with deaths and logins. Each player death costs one life
 * through LivesManager. At zero or fewer lives, the player is struck by lightning and switched to
 * spectator. The name is then recoloured from the new count. A player kill by the current
 * Boogeyman that leaves the victim with at least one life clears the shared pick in
 * BoogeymanCommand.
 */
package ca.brasatec.scrublifehelper.events;

import ca.brasatec.scrublifehelper.util.ColorHelper;
import ca.brasatec.scrublifehelper.util.LivesManager;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class PlayerEvents {

    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // Decrement life
            LivesManager.decrementLife(player);
            // Read after decrementLife so the checks below see the new count; a player at 1 who
            // dies reads 0 here.
            int lives = LivesManager.getLives(player);

            // Handle elimination and lightning
            if (lives <= 0) {
                ca.brasatec.scrublifehelper.util.LightningHelper.strikeLightningNoFire(player);
                player.m_213846_(
                    Component.m_237113_("You are out of lives...")
                        .m_130940_(ChatFormatting.GRAY)
                );
                player.m_143403_(net.minecraft.world.level.GameType.SPECTATOR);
            }

            // Always update player name (even if 0 lives)
            updatePlayerName(player);

            // Boogeyman self-cure logic
            if (event.getSource().m_7639_() instanceof ServerPlayer killer) {
                ServerPlayer boogeyman = ca.brasatec.scrublifehelper.commands.BoogeymanCommand.getBoogeyman();
                // equals(null) is false, so with no Boogeyman there is no cure; lives here belongs
                // to the victim, so only a kill that leaves the victim at 1 or more cures.
                if (killer.equals(boogeyman) && lives >= 1) {
                    killer.m_213846_(
                        Component.m_237113_("You have cured yourself as the Boogeyman!")
                            .m_130940_(ChatFormatting.RED)
                    );
                    ca.brasatec.scrublifehelper.commands.BoogeymanCommand.clearBoogeyman();
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            updatePlayerName(player);
        }
    }

    /**
     * Rebuilds the display name from player.m_36316_().getName() rather than the current display
     * name, so repeated calls never wrap an already coloured name.
     */
    private static void updatePlayerName(ServerPlayer player) {
        int lives = LivesManager.getLives(player);
        ChatFormatting color = ColorHelper.getColorForLives(lives);

        player.m_6593_(Component.m_237113_(player.m_36316_().getName()).m_130940_(color));
        player.m_20340_(true);
    }
}
