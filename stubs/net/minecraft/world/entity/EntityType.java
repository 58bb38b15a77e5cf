// Stand-in of Minecraft 1.20.1, not Minecraft: makes entities of one kind.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

import java.util.function.Function;

/**
 * Only the lightning bolt type exists here, unlike Minecraft's full set of types.
 */
public class EntityType<T extends Entity> {
    public static final EntityType<LightningBolt> f_20465_ = new EntityType<>(LightningBolt::new);

    private final Function<Level, T> factory;

    private EntityType(Function<Level, T> factory) {
        this.factory = factory;
    }

    public T m_20615_(Level level) {
        return factory.apply(level);
    }
}
