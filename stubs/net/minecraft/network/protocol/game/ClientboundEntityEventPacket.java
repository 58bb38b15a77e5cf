// Stand-in of Minecraft 1.20.1, not Minecraft: an effect played on an entity; event 35 is the totem's.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public record ClientboundEntityEventPacket(Entity entity, byte eventId) implements Packet {
    @Override
    public String toString() {
        return "entity event " + eventId + (eventId == 35 ? " (totem)" : "") + " of " + entity;
    }
}
