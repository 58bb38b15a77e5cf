// Stand-in of Minecraft 1.20.1, not Minecraft: a colour shown by its name or as #RRGGBB.
package net.minecraft.network.chat;

public class TextColor {
    private final String name;

    TextColor(String name) {
        this.name = name;
    }

    public static TextColor m_131266_(int rgb) {
        return new TextColor(String.format("#%06X", rgb));
    }

    @Override
    public String toString() {
        return name;
    }
}
