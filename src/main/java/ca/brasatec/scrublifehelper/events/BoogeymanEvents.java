package ca.brasatec.scrublifehelper.events;

import ca.brasatec.scrublifehelper.commands.BoogeymanCommand;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class BoogeymanEvents {

    @SubscribeEvent
    public static void onPlayerKill(LivingDeathEvent event) {
        // Fires for any living entity's death, but only a player's death at a player's hands counts.
        if (event.getEntity() instanceof ServerPlayer && event.getSource().m_7639_() instanceof ServerPlayer killer) {
            // If the killer was the Boogeyman and cured themselves
            ServerPlayer boogeyman = BoogeymanCommand.getBoogeyman();
            // Any player kill by the Boogeyman cures here, with no check on the victim's remaining lives.
            if (boogeyman != null && killer.equals(boogeyman)) {
                ca.brasatec.scrublifehelper.util.TitleHelper.sendTitle(killer, Component.m_237113_("You are CURED!"), 10, 70, 20);
                BoogeymanCommand.clearBoogeyman();
            }
        }
    }
}
