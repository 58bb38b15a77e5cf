// Stand-in of Minecraft 1.20.1, not Minecraft: who runs a command, a player (permission level 0) or the console (level 4).
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

import java.util.function.Supplier;

public class CommandSourceStack {
    private final MinecraftServer server;
    private final ServerPlayer player;

    /**
     * With no player, the source is the console.
     */
    public CommandSourceStack(MinecraftServer server, ServerPlayer player) {
        this.server = server;
        this.player = player;
    }

    public boolean m_6761_(int level) {
        // Players are always level 0 here; Minecraft gives operators their op level.
        return (player == null ? 4 : 0) >= level;
    }

    public MinecraftServer m_81377_() {
        return server;
    }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    public void m_81352_(Component message) {
        show("failure: " + message);
    }

    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) {
        // The broadcast flag is ignored; in Minecraft true also informs other operators.
        show("success: " + message.get());
    }

    private void show(String line) {
        if (player != null) player.show(line);
        else System.out.println("Server " + line);
    }
}
