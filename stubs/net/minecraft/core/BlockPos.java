// Stand-in of Minecraft 1.20.1, not Minecraft: the block a position is in.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
}
