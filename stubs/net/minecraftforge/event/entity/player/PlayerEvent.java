// Stand-in of Forge 47, not Forge: events about a player.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.entity.EntityEvent;

/**
 * Takes and returns any Entity, unlike Forge, whose player events take and return a Player.
 */
public class PlayerEvent extends EntityEvent {
    public PlayerEvent(Entity player) {
        super(player);
    }

    public static class PlayerLoggedInEvent extends PlayerEvent {
        public PlayerLoggedInEvent(Entity player) {
            super(player);
        }
    }

    public static class PlayerRespawnEvent extends PlayerEvent {
        public PlayerRespawnEvent(Entity player) {
            super(player);
        }
    }
}
