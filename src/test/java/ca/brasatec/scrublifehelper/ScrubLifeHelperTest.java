/*
 * Tests of the mod run against the stub server in one JVM, with standard output sent to a shared
 * buffer that the assertions read. Each test starts a server on a fresh JUnit temp folder, then
 * drives it with input lines through Main.handle or with ticks. It checks the printed lines,
 * counted by regex, together with the lives read back through LivesManager. run and ticks empty
 * the buffer first, so each result holds only the output of its own call.
 */
package ca.brasatec.scrublifehelper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ca.brasatec.scrublifehelper.commands.BoogeymanCommand;
import ca.brasatec.scrublifehelper.util.LivesManager;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.nbt.NbtIo;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Loads the mod once, as the start does, and drives a new server per test with the start's own
 * input lines. Lives and the Boogeyman are static in the mod, so each test names its own players.
 */
class ScrubLifeHelperTest {
    /**
     * Static because the swap of System.out happens once; the randomize test also reads it
     * directly, to see output that arrives between calls.
     */
    private static final ByteArrayOutputStream seen = new ByteArrayOutputStream();

    @TempDir
    Path world;
    private MinecraftServer server;

    @BeforeAll
    static void loadMod() throws Exception {
        // Autoflush puts each println in the buffer at once, which the randomize test needs when
        // it polls.
        System.setOut(new PrintStream(seen, true, StandardCharsets.UTF_8));
        // Done before any server exists, so the mod's subscribers are on the bus when start posts
        // its events.
        Main.loadMods();
    }

    @BeforeEach
    void startServer() throws Exception {
        server = Main.start(world);
    }

    /**
     * What the players and the world show while the lines run.
     */
    private String run(String... lines) {
        // Clearing first keeps earlier output out of the result; each line runs on this thread
        // before the next, and the false that stop returns is ignored.
        seen.reset();
        for (String line : lines) Main.handle(server, line);
        return seen.toString(StandardCharsets.UTF_8);
    }

    private String ticks(int count) {
        // Ticks run back to back with no 50 ms wait, so 65 ticks take no real time.
        seen.reset();
        for (int i = 0; i < count; i++) server.tick();
        return seen.toString(StandardCharsets.UTF_8);
    }

    private static long count(String shown, String regex) {
        // String.matches needs the whole line to match, so "Gina title.*" counts every title line
        // shown to Gina.
        return shown.lines().filter(line -> line.matches(regex)).count();
    }

    private ServerPlayer player(String name) {
        // Reads the current list, so after a respawn it finds the object that took the dead one's
        // place.
        return server.m_6846_().m_11255_(name);
    }

    private int lives(String name) {
        return LivesManager.getLives(player(name));
    }

    @Test
    void livesShowsTheCountColoured() {
        // Lana goes 3, then 4 after Leo's gift, 2, 1, then loses the last; each count has its own
        // colour code, 1 takes the singular, and the last shows no number.
        run("join Lana", "join Leo");
        assertEquals("Lana success: You currently have §a3 §rLives\n", run("run Lana /lives"));
        run("run Leo /givelife Lana");
        assertEquals("Lana success: You currently have §24 §rLives\n", run("run Lana /lives"));
        run("die Lana", "die Lana");
        assertEquals("Lana success: You currently have §e2 §rLives\n", run("run Lana /lives"));
        run("die Lana");
        assertEquals("Lana success: You currently have §c1 §rLife\n", run("run Lana /lives"));
        run("die Lana");
        assertEquals("Lana success: You currently have an undetermined number of lives!\n", run("run Lana /lives"));
    }

    @Test
    void giveLifeMovesOneLifeUnlessTheGiverHasOne() {
        run("join Gina", "join Gus");
        // Gina goes 3 to 2 and Gus 3 to 4; the backreference makes each totem event go to the
        // player it is about.
        String shown = run("run Gina /givelife Gus");
        assertTrue(shown.contains("Gina title (10/40/10): You gave Gus a life{bold}"), shown);
        assertTrue(shown.contains("Gus title (10/40/10): Gina gave you a life.{bold}"), shown);
        assertEquals(2, count(shown, "(Gina|Gus) entity event 35 \\(totem\\) of \\1"), shown);
        assertEquals(2, lives("Gina"));
        assertEquals(4, lives("Gus"));

        run("run Gina /givelife Gus");
        // Gina holds 1 after the second gift, so the third is refused and both counts stay.
        assertEquals("Gina failure: You must have more than 1 life to give!\n", run("run Gina /givelife Gus"));
        assertEquals(1, lives("Gina"));
        assertEquals(5, lives("Gus"));
        assertEquals("Gina failure: No player was found\n", run("run Gina /givelife Nobody"));
    }

    @Test
    void randomizeLivesRollsThenSetsTwoToSix() throws Exception {
        run("join Rae", "join Rob");
        String shown = run("/randomizelives");
        // Each later roll waits for the server thread, which runs it while it waits between ticks.
        Thread.sleep(400);
        // Nothing is added while nobody waits on the server, so the later rolls do not run on a
        // thread of their own.
        assertEquals(shown, seen.toString(StandardCharsets.UTF_8));
        // Waits in 100 ms steps, about ten seconds at most, until both players have their final
        // title.
        for (int i = 0; i < 100 && count(shown, ".*Your lives.*") < 2; i++) {
            server.waitUntil(System.nanoTime() + 100_000_000L);
            shown = seen.toString(StandardCharsets.UTF_8);
        }
        for (String name : List.of("Rae", "Rob")) {
            // Each player sees 16 roll titles, then one final title whose number must equal the
            // stored lives.
            assertEquals(16, count(shown, name + " title \\(10/20/10\\): [2-6]\\{.*"), shown);
            Matcher result = Pattern.compile(name + " title \\(20/70/20\\): Your lives: ([2-6])\\{").matcher(shown);
            assertTrue(result.find(), shown);
            assertEquals(Integer.parseInt(result.group(1)), lives(name));
        }
    }

    @Test
    void boogeymanRevealsOneAfterSixtyFiveTicks() {
        assertEquals("Server failure: No players online.\n", run("/boogeyman"));
        run("join Bea", "join Ben", "join Bo");
        // A player's source is at level 0, and the stub dispatcher skips a node whose requirement
        // fails, so a player gets the unknown-command failure.
        assertTrue(run("run Bea /boogeyman").startsWith("Bea failure: Unknown or incomplete command"));

        // The reveal lands on exactly the 65th tick: no title in the first 64.
        assertEquals(3, count(run("/boogeyman"), "(Bea|Ben|Bo) title \\(15/35/5\\): You are\\.\\.\\.\\{bold\\}"));
        assertEquals(0, count(ticks(64), "(Bea|Ben|Bo) title.*"));
        String reveal = ticks(1);
        String boogeyman = BoogeymanCommand.getBoogeyman().m_6302_();
        assertEquals(1, count(reveal, boogeyman + " title \\(10/70/20\\): The Boogeyman\\{#FF0000\\}"), reveal);
        assertEquals(2, count(reveal, "(Bea|Ben|Bo) title \\(10/70/20\\): NOT the Boogeyman\\{#55FF55\\}"), reveal);
    }

    @Test
    void endSessionLowersAnUncuredBoogeymanToOne() {
        run("join Eve", "/boogeyman");
        // Eve, alone when chosen, goes from 3 to 1, with the message printed before the ending
        // line.
        String shown = run("/endsession");
        assertTrue(shown.contains("Eve message: You failed to cure yourself... Your lives have been set to 1.\n"), shown);
        assertTrue(shown.endsWith("Server success: Session ended.\n"), shown);
        assertEquals(1, lives("Eve"));
        assertNull(BoogeymanCommand.getBoogeyman());

        // She now has 1 life, so a second uncured session prints only the ending line.
        run("/boogeyman");
        assertEquals("Server success: Session ended.\n", run("/endsession"));
        assertNull(BoogeymanCommand.getBoogeyman());
    }

    @Test
    void deathTakesALifeAndTheLastOneEliminates() {
        run("join Dan");
        // Dan goes 3 to 2, and both the tab team and the name turn yellow.
        String shown = run("die Dan");
        assertTrue(shown.contains("Dan team: lives_2 (YELLOW)\nDan custom name: Dan{YELLOW}\n"), shown);
        assertEquals(2, lives("Dan"));

        run("die Dan");
        // On the last death the bolt, the message and spectator mode come in that order, with one
        // bolt only.
        shown = run("die Dan");
        int bolt = shown.indexOf("world LightningBolt at " + player("Dan").m_20182_() + ", visual only\n");
        int message = shown.indexOf("Dan message: You are out of lives...{GRAY}\n");
        int spectator = shown.indexOf("Dan game mode: SPECTATOR\n");
        assertTrue(bolt >= 0 && bolt < message && message < spectator, shown);
        assertEquals(1, count(shown, "world LightningBolt.*"));
    }

    @Test
    void killByTheBoogeymanCures() throws Exception {
        run("join Kim", "/boogeyman", "join Val");
        String shown = run("die Val Kim");
        assertTrue(shown.contains("Kim message: You have cured yourself as the Boogeyman!{RED}"), shown);
        assertFalse(shown.contains("CURED"), shown);
        assertNull(BoogeymanCommand.getBoogeyman());

        // A fresh folder gives a new player list, and the Boogeyman was cleared above, so
        // /boogeyman picks the only player online.
        server = Main.start(world.resolve("second"));
        run("join Kai", "/boogeyman", "join Vic", "die Vic", "die Vic");
        // This kill takes Vic's last life, and the cure shows as a title instead of the red
        // message.
        shown = run("die Vic Kai");
        assertTrue(shown.contains("Kai title (10/70/20): You are CURED!\n"), shown);
        assertFalse(shown.contains("cured yourself"), shown);
        assertNull(BoogeymanCommand.getBoogeyman());

        // A mob's death cures no one, and a respawned Boogeyman is still the one to cure.
        server = Main.start(world.resolve("third"));
        // "die Cow Kit" names no player, so Main.handle posts the death of a plain entity with Kit
        // as killer.
        run("join Kit", "/boogeyman", "join Vin", "die Cow Kit", "die Kit", "respawn Kit");
        assertEquals(player("Kit"), BoogeymanCommand.getBoogeyman());
        assertTrue(run("die Vin Kit").contains("Kit message: You have cured yourself as the Boogeyman!{RED}"));
    }

    @Test
    void joiningColoursTheNameAndTheTabTeam() {
        assertEquals("Jo custom name: Jo{GREEN}\nJo team: lives_3 (GREEN)\n", run("join Jo"));
    }

    @Test
    void respawningRecoloursTheName() {
        run("join Ray", "die Ray");
        assertEquals("Ray custom name: Ray{#FFFF00}\n", run("respawn Ray"));
    }

    @Test
    void chatReachesEveryoneOnceWithTheSenderColoured() {
        run("join Cat", "join Cy", "die Cat");
        // No "chat: <Cat>" fallback line appears, so the event came back cancelled and the mod
        // sent one coloured line to each player itself.
        assertEquals("Cat message: Cat{#FFFF00}: hi all\nCy message: Cat{#FFFF00}: hi all\n", run("chat Cat hi all"));
    }

    @Test
    void livesSurviveARestart() throws Exception {
        run("join Alice", "join Bob", "run Alice /givelife Bob", "stop");
        assertTrue(Files.exists(world.resolve("scrublife_lives.dat")));
        // Alice's count changes in memory on another world, so only the file can give back 2.
        server = Main.start(world.resolve("other"));
        run("join Alice");
        // A folder without the file starts Alice at 3, not the 2 she had in memory.
        assertEquals(3, lives("Alice"));
        run("die Alice");

        server = Main.start(world);
        run("join Bob", "join Alice");
        // Back on the first folder, Bob's 4 and Alice's 2 are read from the file.
        assertEquals("Bob success: You currently have §24 §rLives\n", run("run Bob /lives"));
        assertEquals("Alice success: You currently have §e2 §rLives\n", run("run Alice /lives"));

        // A file that can't be read is left as it is.
        Path unread = Files.writeString(Files.createDirectories(world.resolve("broken")).resolve("scrublife_lives.dat"), "x");
        server = Main.start(world.resolve("broken"));
        run("join Alice", "die Alice", "stop");
        assertEquals("x", Files.readString(unread));
    }

    @Test
    void deadPlayersAndClearingAllLives() throws Exception {
        run("join Dee", "join Don", "die Dee", "die Dee", "die Dee");
        // Dee is out after three deaths; Don, still alive, is not listed.
        assertEquals(List.of(player("Dee")), LivesManager.getDeadPlayers(server));

        LivesManager.clearAllLives();
        assertEquals(3, lives("Dee"));
        // Clearing resets Dee to 3 and rewrites this folder's file with no entries.
        assertTrue(NbtIo.m_128937_(world.resolve("scrublife_lives.dat").toFile()).m_128431_().isEmpty());
    }
}
