// Stand-in of Minecraft 1.20.1, not Minecraft: the colour and boldness of a text; unset parts come from the parent text.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class Style {
    public static final Style EMPTY = new Style(null, null);

    private final TextColor color;
    private final Boolean bold;

    private Style(TextColor color, Boolean bold) {
        this.color = color;
        this.bold = bold;
    }

    public Style m_131136_(Boolean bold) {
        return new Style(color, bold);
    }

    public Style m_131140_(ChatFormatting formatting) {
        return m_131148_(new TextColor(formatting.name()));
    }

    public Style m_131148_(TextColor color) {
        return new Style(color, bold);
    }

    public Style m_178520_(int rgb) {
        return m_131148_(TextColor.m_131266_(rgb));
    }

    Style inherit(Style parent) {
        return new Style(color != null ? color : parent.color, bold != null ? bold : parent.bold);
    }

    /**
     * "{GREEN,bold}", or nothing for a plain text.
     */
    @Override
    public String toString() {
        String shown = (color != null ? "," + color : "") + (Boolean.TRUE.equals(bold) ? ",bold" : "");
        return shown.isEmpty() ? "" : "{" + shown.substring(1) + "}";
    }
}
