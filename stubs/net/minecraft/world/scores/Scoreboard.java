// Stand-in of Minecraft 1.20.1, not Minecraft: teams by name; a player's change of team is printed, as the tab list shows it.
package net.minecraft.world.scores;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class Scoreboard {
    private final Map<String, PlayerTeam> teams = new LinkedHashMap<>();

    public PlayerTeam m_83489_(String name) {
        return teams.get(name);
    }

    public PlayerTeam m_83492_(String name) {
        PlayerTeam team = new PlayerTeam(name);
        teams.put(name, team);
        return team;
    }

    public Collection<PlayerTeam> m_83491_() {
        return teams.values();
    }

    public void m_6519_(String player, PlayerTeam team) {
        team.players.remove(player);
    }

    /**
     * A player is on one team at most, so joining one leaves the others.
     */
    public boolean m_6546_(String player, PlayerTeam team) {
        teams.values().forEach(other -> other.players.remove(player));
        team.players.add(player);
        System.out.println(player + " team: " + team.m_5758_() + " (" + team.color + ")");
        return true;
    }
}
