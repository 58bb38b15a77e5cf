// Stand-in of Minecraft 1.20.1, not Minecraft: a text with a style and appended texts.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

public class Component {
    private final String text;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    private Component(String text) {
        this.text = text;
    }

    public static Component m_237113_(String text) {
        return new Component(text);
    }

    /**
     * No translations are loaded here, so the key shows as it is.
     */
    public static Component m_237115_(String key) {
        return new Component(key);
    }

    public static Component m_237119_() {
        return new Component("");
    }

    public Component m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public Component m_130938_(UnaryOperator<Style> change) {
        style = change.apply(style);
        return this;
    }

    public Component m_130940_(ChatFormatting formatting) {
        style = style.m_131140_(formatting);
        return this;
    }

    public String getString() {
        StringBuilder all = new StringBuilder(text);
        siblings.forEach(sibling -> all.append(sibling.getString()));
        return all.toString();
    }

    /**
     * Each piece of text followed by its style, as in "Alice{#00FF00}: hi".
     */
    private String show(Style parent) {
        Style shown = style.inherit(parent);
        StringBuilder all = new StringBuilder(text.isEmpty() ? "" : text + shown);
        siblings.forEach(sibling -> all.append(sibling.show(shown)));
        return all.toString();
    }

    @Override
    public String toString() {
        return show(Style.EMPTY);
    }
}
