// Stand-in of Minecraft 1.20.1, not Minecraft: a player on the server; what its client would show is printed after its name.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.Vec3;

import java.util.UUID;

public class ServerPlayer extends Entity {
    public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(this);
    public final MinecraftServer f_8924_;
    private final GameProfile profile;
    private GameType gameMode = GameType.SURVIVAL;

    /**
     * Every player appears at the world's spawn.
     */
    public ServerPlayer(MinecraftServer server, GameProfile profile) {
        super(server.level, new Vec3(0.5, 64, 0.5));
        this.f_8924_ = server;
        this.profile = profile;
    }

    public UUID m_20148_() {
        return profile.getId();
    }

    public Component m_7755_() {
        return Component.m_237113_(profile.getName());
    }

    public GameProfile m_36316_() {
        return profile;
    }

    public String m_6302_() {
        return profile.getName();
    }

    public MinecraftServer m_20194_() {
        return f_8924_;
    }

    public void m_213846_(Component message) {
        show("message: " + message);
    }

    public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) {
        show("sound " + sound + " (" + source + ")");
    }

    public void m_6593_(Component name) {
        show("custom name: " + name);
    }

    /**
     * Every custom name is printed, so there is no name tag to hide or show.
     */
    public void m_20340_(boolean visible) {
    }

    public boolean m_143403_(GameType mode) {
        if (mode == gameMode) return false;
        gameMode = mode;
        show("game mode: " + mode);
        return true;
    }

    /**
     * A respawned player keeps the dead one's game mode.
     */
    public void restoreFrom(ServerPlayer dead) {
        gameMode = dead.gameMode;
    }

    public void show(String line) {
        System.out.println(m_6302_() + " " + line);
    }

    @Override
    public String toString() {
        return m_6302_();
    }
}
