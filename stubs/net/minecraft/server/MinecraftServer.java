// Stand-in of Minecraft 1.20.1's server, not Minecraft: one world folder, one level, its players, scoreboard, commands
// and the tasks handed to its thread.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraft.world.scores.Scoreboard;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class MinecraftServer implements Executor {
    public final Level level = new Level();
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final Path world;
    private final PlayerList playerList = new PlayerList();
    private final Scoreboard scoreboard = new Scoreboard();
    private final BlockingQueue<Runnable> tasks = new LinkedBlockingQueue<>();

    public MinecraftServer(Path world) throws IOException {
        this.world = Files.createDirectories(world);
    }

    public PlayerList m_6846_() {
        return playerList;
    }

    public Path m_129843_(LevelResource resource) {
        return world.resolve(resource.id()).normalize();
    }

    public Scoreboard m_129896_() {
        return scoreboard;
    }

    /**
     * Any thread may hand a task to the server; it runs on the thread that ticks, while that thread
     * waits for the next tick.
     */
    @Override
    public void execute(Runnable task) {
        tasks.add(task);
    }

    /**
     * Runs the tasks handed in until System.nanoTime() reaches the deadline.
     */
    public void waitUntil(long deadline) throws InterruptedException {
        for (long left = deadline - System.nanoTime(); left > 0; left = deadline - System.nanoTime()) {
            Runnable task = tasks.poll(left, TimeUnit.NANOSECONDS);
            if (task != null) task.run();
        }
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }
}
