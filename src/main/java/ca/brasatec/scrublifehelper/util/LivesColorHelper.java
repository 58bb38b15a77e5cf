/*
 * Maps a lives count to a fixed RGB text color and wraps a name string in a component styled with
 * that color; four or more lives share one color, and zero or negative counts fall through to
 * gray.
 */
package ca.brasatec.scrublifehelper.util;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;

public class LivesColorHelper {
    public static TextColor getColorForLives(int lives) {
        if (lives >= 4) return TextColor.m_131266_(0x006400); // Dark Green
        if (lives == 3) return TextColor.m_131266_(0x00FF00); // bright Green
        if (lives == 2) return TextColor.m_131266_(0xFFFF00); // Yellow
        if (lives == 1) return TextColor.m_131266_(0xFF0000); // Red
        return TextColor.m_131266_(0x888888); // Gray for 0 or negative lives
    }

    public static Component getColoredName(String name, int lives) {
        // Builds a fresh literal from the plain string, so the result carries only this color and
        // no other styling.
        return Component.m_237113_(name)
            .m_130938_(style -> style.m_131148_(getColorForLives(lives)));
    }
}
