// Stand-in of Minecraft 1.20.1, not Minecraft: a scoreboard team with a colour and members.
package net.minecraft.world.scores;

import net.minecraft.ChatFormatting;

import java.util.HashSet;
import java.util.Set;

public class PlayerTeam {
    final Set<String> players = new HashSet<>();
    ChatFormatting color;
    private final String name;

    PlayerTeam(String name) {
        this.name = name;
    }

    public void m_83351_(ChatFormatting color) {
        this.color = color;
    }

    public Set<String> m_6809_() {
        return players;
    }

    public String m_5758_() {
        return name;
    }
}
