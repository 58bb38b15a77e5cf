/*
 * Hooks the mod into the Forge event bus. The constructor binds the static PlayerEvents handlers
 * and a command-registration listener. It also adds server start and stop listeners that pass the
 * server to LivesManager.initialize and later call LivesManager.onServerStopping. Every command
 * registered here reaches LivesManager or the shared Boogeyman pick, so commands run between those
 * two calls. Other handler classes marked with @Mod.EventBusSubscriber are picked up by that
 * annotation rather than here.
 */
package ca.brasatec.scrublifehelper;

import ca.brasatec.scrublifehelper.commands.BoogeymanCommand;
import ca.brasatec.scrublifehelper.commands.EndSessionCommand;
import ca.brasatec.scrublifehelper.commands.GiveLifeCommand;
import ca.brasatec.scrublifehelper.commands.LivesCommand;
import ca.brasatec.scrublifehelper.commands.RandomizeLivesCommand;
import ca.brasatec.scrublifehelper.events.PlayerEvents;
import ca.brasatec.scrublifehelper.util.LivesManager;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.fml.common.Mod;

@Mod(ScrubLifeHelper.MODID)
public class ScrubLifeHelper {
    public static final String MODID = "scrublifehelper";

    public ScrubLifeHelper() {
        // Register player event handlers
        MinecraftForge.EVENT_BUS.register(PlayerEvents.class);

        // Register commands on command registration event
        MinecraftForge.EVENT_BUS.addListener(this::onRegisterCommands);

        // Load lives when the server starts, and save them when it stops
        MinecraftForge.EVENT_BUS.addListener((ServerStartingEvent event) -> LivesManager.initialize(event.getServer()));
        MinecraftForge.EVENT_BUS.addListener((ServerStoppingEvent event) -> LivesManager.onServerStopping());
    }

    /**
     * Runs each time Forge fires RegisterCommandsEvent, and each register call adds one top-level
     * literal to the same dispatcher.
     */
    private void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // Register all commands
        GiveLifeCommand.register(dispatcher);
        LivesCommand.register(dispatcher);
        RandomizeLivesCommand.register(dispatcher);
        BoogeymanCommand.register(dispatcher);
        EndSessionCommand.register(dispatcher);
    }
}
