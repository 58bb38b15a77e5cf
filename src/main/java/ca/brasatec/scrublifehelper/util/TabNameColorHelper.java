/*
 * Moves a player onto a scoreboard team named after their lives count, creating it when missing,
 * and sets that team's color from the count. The player is first taken off any other team holding
 * them, including teams not made here.
 */
package ca.brasatec.scrublifehelper.util;

import net.minecraft.ChatFormatting;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.Scoreboard;

public class TabNameColorHelper {
    public static void updatePlayerTabColor(ServerPlayer player, int lives) {
        Scoreboard scoreboard = player.m_20194_().m_129896_();
        // For example, 2 lives gives "lives_2" and -1 gives "lives_-1", which shows gray.
        String teamName = "lives_" + lives;
        PlayerTeam team = scoreboard.m_83489_(teamName);
        if (team == null) {
            team = scoreboard.m_83492_(teamName);
            team.m_83351_(getColorForLives(lives));
        } else {
            // Recoloring an existing team keeps it in step with getColorForLives.
            team.m_83351_(getColorForLives(lives));
        }
        // Remove from all other teams first, then add to correct team
        scoreboard.m_83491_().forEach(t -> {
            // The target team is skipped here so the player is not taken off it and re-added.
            if (t.m_6809_().contains(player.m_6302_()) && !t.m_5758_().equals(teamName)) {
                scoreboard.m_6519_(player.m_6302_(), t);
            }
        });
        scoreboard.m_6546_(player.m_6302_(), team);
    }

    private static ChatFormatting getColorForLives(int lives) {
        if (lives >= 4) return ChatFormatting.DARK_GREEN;
        if (lives == 3) return ChatFormatting.GREEN;
        if (lives == 2) return ChatFormatting.YELLOW;
        if (lives == 1) return ChatFormatting.RED;
        return ChatFormatting.GRAY;
    }
}
