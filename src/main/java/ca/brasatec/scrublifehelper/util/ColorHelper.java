package ca.brasatec.scrublifehelper.util;

import net.minecraft.ChatFormatting;

/**
 * Utility class for color-related operations
 */
public class ColorHelper {
    /**
     * Get the appropriate color based on lives count
     * @param lives The number of lives
     * @return The appropriate color
     */
    public static ChatFormatting getColorForLives(int lives) {
        // Same thresholds as LivesColorHelper and TabNameColorHelper, so chat, name and tab
        // colours agree for a given count; every count of 4 or more shares dark green.
        if (lives >= 4) {
            return ChatFormatting.DARK_GREEN;
        } else if (lives == 3) {
            return ChatFormatting.GREEN;
        } else if (lives == 2) {
            return ChatFormatting.YELLOW;
        } else if (lives == 1) {
            return ChatFormatting.RED;
        } else {
            return ChatFormatting.GRAY; // For 0 or negative lives
        }
    }
}
