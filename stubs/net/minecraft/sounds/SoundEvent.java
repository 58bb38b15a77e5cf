// Stand-in of Minecraft 1.20.1, not Minecraft: a sound, known here by the name of its field in SoundEvents.
package net.minecraft.sounds;

public record SoundEvent(String name) {
    @Override
    public String toString() {
        return name;
    }
}
