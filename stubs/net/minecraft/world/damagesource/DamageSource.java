// Stand-in of Minecraft 1.20.1, not Minecraft: what killed an entity.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Entity attacker;

    /**
     * The attacker is null when no entity caused the damage.
     */
    public DamageSource(Entity attacker) {
        this.attacker = attacker;
    }

    public Entity m_7639_() {
        return attacker;
    }
}
