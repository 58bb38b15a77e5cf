// Stand-in of the dedicated server's entry point (Minecraft 1.20.1 with Forge 47), not the host: it loads the mod
// as Forge does, posts its events, and runs the players' and the console's input, read from standard input.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.fml.common.Mod;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class Main {
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");

    /**
     * One argument, the world folder, by default "world". Runs 20 ticks a second, and between
     * ticks the lines read so far, until "stop" or the end of the input.
     */
    public static void main(String[] args) throws Exception {
        loadMods();
        // The folder comes from the first argument here, whereas the dedicated server reads it
        // from level-name in server.properties, with "world" as its default.
        MinecraftServer server = start(Path.of(args.length > 0 ? args[0] : "world"));
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                in.lines().forEach(lines::add);
            } catch (IOException e) {
                System.out.println("Cannot read the input: " + e.getMessage());
            }
            lines.add("stop");
        });
        reader.setDaemon(true);
        reader.start();
        for (long next = System.nanoTime(); ; next += 50_000_000L) {
            server.tick();
            for (String line = lines.poll(); line != null; line = lines.poll()) {
                if (!handle(server, line)) System.exit(0);
            }
            server.waitUntil(next + 50_000_000L);
        }
    }

    /**
     * For each META-INF/mods.toml on the class path, constructs the @Mod classes of that class-path
     * entry whose id the file declares, then registers the entry's @Mod.EventBusSubscriber classes.
     */
    public static void loadMods() throws Exception {
        ClassLoader loader = Main.class.getClassLoader();
        for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            URI uri = url.toURI();
            Path toml = uri.getScheme().equals("jar") ? FileSystems.newFileSystem(uri, Map.of()).getPath("/META-INF/mods.toml") : Path.of(uri);
            Matcher ids = MOD_ID.matcher(Files.readString(toml));
            List<String> declared = ids.results().map(result -> result.group(1)).toList();
            Path root = toml.getParent().getParent();
            List<Class<?>> classes;
            try (Stream<Path> files = Files.walk(root)) {
                classes = files.map(file -> root.relativize(file).toString()).filter(name -> name.endsWith(".class")).sorted()
                    .<Class<?>>map(name -> load(loader, name.substring(0, name.length() - 6).replace('/', '.'))).toList();
            }
            for (Class<?> type : classes) {
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && declared.contains(mod.value())) type.getConstructor().newInstance();
            }
            // Every subscriber class goes on the game's event bus here, whatever bus its
            // annotation names, while Forge puts those that ask for the mod bus on that bus.
            classes.stream().filter(type -> type.isAnnotationPresent(Mod.EventBusSubscriber.class)).forEach(MinecraftForge.EVENT_BUS::register);
        }
    }

    private static Class<?> load(ClassLoader loader, String name) {
        try {
            return Class.forName(name, false, loader);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Creates the server on the world folder and posts the events of its start.
     */
    public static MinecraftServer start(Path world) throws IOException {
        MinecraftServer server = new MinecraftServer(world);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.dispatcher));
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
        return server;
    }

    /**
     * Runs one line of input; returns false once the server has stopped.
     */
    public static boolean handle(MinecraftServer server, String line) {
        String[] words = line.trim().split("\\s+", 3);
        PlayerList list = server.m_6846_();
        ServerPlayer player = words.length > 1 ? list.m_11255_(words[1]) : null;
        ServerPlayer killer = words.length > 2 ? list.m_11255_(words[2]) : null;
        if (line.startsWith("/")) {
            // Console lines must start with a slash here; the dedicated server's console takes a
            // command with or without one.
            command(new CommandSourceStack(server, null), line.substring(1));
        } else if (words[0].equals("join") && words.length == 2 && player == null) {
            String name = words[1];
            UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
            ServerPlayer joined = new ServerPlayer(server, new GameProfile(id, name));
            list.m_11314_().add(joined);
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(joined));
        } else if (words[0].equals("chat") && words.length == 3 && player != null) {
            if (!MinecraftForge.EVENT_BUS.post(new ServerChatEvent(player, Component.m_237113_(words[2])))) {
                list.m_11314_().forEach(target -> target.show("chat: <" + player.m_6302_() + "> " + words[2]));
            }
        } else if (words[0].equals("run") && words.length == 3 && player != null) {
            command(new CommandSourceStack(server, player), words[2].startsWith("/") ? words[2].substring(1) : words[2]);
        } else if (words[0].equals("die") && (words.length == 2 || killer != null)) {
            Entity dead = player != null ? player : new Entity(server.level, new Vec3(0.5, 64, 0.5));
            // Only the event is posted: no drops or death message follow, and cancelling it
            // changes nothing here, whereas in Minecraft it keeps the entity alive.
            MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(dead, new DamageSource(killer)));
        } else if (words[0].equals("respawn") && words.length == 2 && player != null) {
            // As in the game, a new player object takes the dead one's place.
            ServerPlayer respawned = new ServerPlayer(server, player.m_36316_());
            respawned.restoreFrom(player);
            list.m_11314_().set(list.m_11314_().indexOf(player), respawned);
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(respawned));
        } else if (line.trim().equals("stop")) {
            MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent(server));
            return false;
        } else {
            System.out.println("Cannot read: " + line);
        }
        return true;
    }

    private static void command(CommandSourceStack source, String command) {
        try {
            source.m_81377_().dispatcher.execute(command, source);
        } catch (CommandSyntaxException e) {
            source.m_81352_(Component.m_237113_(e.getMessage()));
        }
    }
}
