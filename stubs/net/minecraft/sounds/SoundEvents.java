// Stand-in of Minecraft 1.20.1, not Minecraft: the sounds that the mod plays.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_11762_ = new SoundEvent("f_11762_");
    public static final SoundEvent f_11860_ = new SoundEvent("f_11860_");
    public static final SoundEvent f_12493_ = new SoundEvent("f_12493_");
    public static final SoundEvent f_12513_ = new SoundEvent("f_12513_");
    public static final SoundEvent f_12563_ = new SoundEvent("f_12563_");
}
