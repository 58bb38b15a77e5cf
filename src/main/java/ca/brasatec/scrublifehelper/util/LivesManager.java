/*
 * Keeps each player's lives count in a static UUID-keyed map, where players without an entry count
 * as three, and stores the whole map as an NBT file under a path the server resolves. initialize
 * must run first: it stores the server and loads the file, and while the server is null every load
 * and save returns at once. setLives, decrementLife and addLife each write the map, move the
 * player to the matching scoreboard team through TabNameColorHelper, then rewrite the file.
 * giveLife combines a decrement and an add, and getDeadPlayers reads the map back against the
 * online player list.
 */
package ca.brasatec.scrublifehelper.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.LevelResource;

/**
 * Manages player lives across the server
 */
public class LivesManager {
    /**
     * Values may reach zero or below, since nothing here sets a floor; getDeadPlayers treats those
     * as dead.
     */
    private static final Map<UUID, Integer> livesMap = new HashMap<>();
    private static final String LIVES_DATA_FILE = "scrublife_lives.dat";
    /**
     * Null before initialize and again after a failed load, which turns every later save into a
     * no-op until initialize is called again.
     */
    private static MinecraftServer serverInstance;
    
    /**
     * Initialize the LivesManager with the server instance
     * @param server The Minecraft server instance
     */
    public static void initialize(MinecraftServer server) {
        serverInstance = server;
        loadLivesData();
    }
    
    /**
     * Load lives data from the world save
     */
    public static void loadLivesData() {
        if (serverInstance == null) return;
        
        try {
            Path worldPath = serverInstance.m_129843_(LevelResource.f_78182_);
            File livesFile = worldPath.resolve(LIVES_DATA_FILE).toFile();
            // Cleared first, so no counts from another world are kept.
            livesMap.clear();
            
            // No file means nothing has been saved yet, so every player starts at 3.
            if (!livesFile.exists()) return;
            
            // An unreadable or malformed file raises IOException, handled below after some entries
            // may already be in the map.
            CompoundTag livesTag = NbtIo.m_128937_(livesFile);
            
            for (String key : livesTag.m_128431_()) {
                try {
                    // A key that is not a UUID throws IllegalArgumentException and only that entry
                    // is skipped, so the rest still load.
                    UUID playerId = UUID.fromString(key);
                    int lives = livesTag.m_128451_(key);
                    livesMap.put(playerId, lives);
                } catch (IllegalArgumentException ignored) {
                    // Skip invalid UUID strings
                }
            }
            
        } catch (IOException e) {
            // Nothing is saved until the next start, so the unread file is not overwritten.
            serverInstance = null;
            System.err.println("Failed to load lives data, so lives will not be saved: " + e.getMessage());
        }
    }
    
    /**
     * Save lives data to the world save
     */
    public static void saveLivesData() {
        if (serverInstance == null) return;
        
        try {
            Path worldPath = serverInstance.m_129843_(LevelResource.f_78182_);
            File livesFile = worldPath.resolve(LIVES_DATA_FILE).toFile();
            
            // Built fresh from the whole map, so entries removed in memory, as by clearAllLives,
            // disappear from the file too.
            CompoundTag livesTag = new CompoundTag();
            for (Map.Entry<UUID, Integer> entry : livesMap.entrySet()) {
                livesTag.m_128405_(entry.getKey().toString(), entry.getValue());
            }
            
            NbtIo.m_128944_(livesTag, livesFile);
            
        } catch (IOException e) {
            // The map is untouched on failure, and the next successful save writes every entry
            // again.
            System.err.println("Failed to save lives data: " + e.getMessage());
        }
    }
    
    public static void updatePlayerNameColor(ServerPlayer player) {
        int lives = getLives(player);
        // getString flattens the current name to plain text, so any earlier styling is replaced by
        // the lives color alone.
        Component coloredName = LivesColorHelper.getColoredName(player.m_7755_().getString(), lives);
        player.m_6593_(coloredName);
        player.m_20340_(true);
    }

    public static int getLives(ServerPlayer player) {
        // An unseen player reads as three without being added to the map.
        return livesMap.getOrDefault(player.m_20148_(), 3);
    }

    public static void setLives(ServerPlayer player, int lives) {
        // Any int is stored as given, including zero or negative counts.
        livesMap.put(player.m_20148_(), lives);
        TabNameColorHelper.updatePlayerTabColor(player, lives);
        saveLivesData();
    }

    public static void decrementLife(ServerPlayer player) {
        // Starts from getLives, so a player with no entry goes from the default 3 to a stored 2; a
        // player at 0 goes to -1.
        livesMap.put(player.m_20148_(), getLives(player) - 1);
        int lives = getLives(player);
        TabNameColorHelper.updatePlayerTabColor(player, lives); // Sync tab color
        saveLivesData();
    }

    public static boolean giveLife(ServerPlayer giver, ServerPlayer receiver) {
        // The giver must keep at least one life: at 1 or fewer nothing changes and false is
        // returned, while at 3 the giver drops to 2 and the receiver gains one. Giving to oneself
        // passes the check and ends with the same count, saved twice.
        if (getLives(giver) <= 1) return false;
        decrementLife(giver);
        addLife(receiver);
        return true;
    }

    public static void addLife(ServerPlayer player) {
        int lives = getLives(player);
        // An unseen player starts from the default 3, so the first added life stores 4; there is
        // no upper bound.
        livesMap.put(player.m_20148_(), lives + 1);
        TabNameColorHelper.updatePlayerTabColor(player, lives + 1); // Sync tab color
        saveLivesData();
    }

    public static void randomizeLives(ServerPlayer player) {
        // Math.random() lies in [0, 1), so times 5 truncates to 0 through 4, and adding 2 gives 2
        // through 6 with equal odds.
        int randomLives = (int) (Math.random() * 5) + 2; // 2-6 lives
        setLives(player, randomLives);
    }

    public static List<ServerPlayer> getDeadPlayers(MinecraftServer server) {
        // Only stored counts of zero or less qualify, so players never written to the map are
        // never returned; UUIDs the player list can't resolve give null and are dropped.
        return livesMap.entrySet().stream()
            .filter(entry -> entry.getValue() <= 0)
            .map(entry -> getServerPlayer(server, entry.getKey()))
            .filter(player -> player != null)
            .collect(Collectors.toList());
    }

    private static ServerPlayer getServerPlayer(MinecraftServer server, UUID uuid) {
        return server.m_6846_().m_11259_(uuid);
    }
    
    /**
     * Called when the server is stopping to save data
     */
    public static void onServerStopping() {
        saveLivesData();
    }
    
    /**
     * Clear all player lives
     */
    public static void clearAllLives() {
        // Scoreboard teams are left as they are, so tab colors only change at each player's next
        // update, while every count now reads as the default three.
        livesMap.clear();
        saveLivesData();
    }
}
