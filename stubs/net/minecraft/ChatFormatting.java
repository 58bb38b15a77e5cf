// Stand-in of Minecraft 1.20.1, not Minecraft: the named colours that the mod uses.
package net.minecraft;

public enum ChatFormatting {
    DARK_GREEN, GREEN, YELLOW, RED, GRAY, WHITE
}
