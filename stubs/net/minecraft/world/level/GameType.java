// Stand-in of Minecraft 1.20.1, not Minecraft: the game modes that the mod uses.
package net.minecraft.world.level;

public enum GameType {
    SURVIVAL, SPECTATOR
}
