package ca.brasatec.scrublifehelper.util;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;

public class LightningHelper {
    /**
     * The bolt is visual only, so it starts no fire and deals no damage.
     */
    public static void strikeLightningNoFire(ServerPlayer player) {
        LightningBolt bolt = EntityType.f_20465_.m_20615_(player.m_9236_());
        bolt.m_20219_(player.m_20182_());
        bolt.m_20874_(true);
        player.m_9236_().m_7967_(bolt);
    }
}
