// Stand-in of Minecraft 1.20.1, not Minecraft: the world; what happens in it is printed after "world".
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;

public class Level {
    public void m_5594_(Entity except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        System.out.println("world sound " + sound + " (" + source + ") at " + pos);
    }

    public boolean m_7967_(Entity entity) {
        System.out.println("world " + entity);
        return true;
    }
}
