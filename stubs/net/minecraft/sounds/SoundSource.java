// Stand-in of Minecraft 1.20.1, not Minecraft: the sound channels that the mod uses.
package net.minecraft.sounds;

public enum SoundSource {
    PLAYERS
}
