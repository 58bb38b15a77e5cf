// Stand-in of Minecraft 1.20.1, not Minecraft: something in a level, at a position.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Keeps just a level and a position; its toString leaves out the name, id and level that
 * Minecraft's shows.
 */
public class Entity {
    private final Level level;
    private Vec3 position;

    public Entity(Level level, Vec3 position) {
        this.level = level;
        this.position = position;
    }

    public Level m_9236_() {
        return level;
    }

    public Vec3 m_20182_() {
        return position;
    }

    public void m_20219_(Vec3 position) {
        this.position = position;
    }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(position.x()), (int) Math.floor(position.y()), (int) Math.floor(position.z()));
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " at " + position;
    }
}
