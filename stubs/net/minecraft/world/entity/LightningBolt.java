// Stand-in of Minecraft 1.20.1, not Minecraft: a lightning bolt, which may be for show only.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LightningBolt extends Entity {
    private boolean visualOnly;

    public LightningBolt(Level level) {
        super(level, new Vec3(0, 0, 0));
    }

    public void m_20874_(boolean visualOnly) {
        this.visualOnly = visualOnly;
    }

    @Override
    public String toString() {
        return super.toString() + (visualOnly ? ", visual only" : ", with fire and damage");
    }
}
