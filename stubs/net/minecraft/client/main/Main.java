// Stand-in for the game's start with Fabric Loader: loads the mods that every fabric.mod.json on the
// class path names, starts a single-player server and client, then takes one action a line from stdin.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import dev.architectury.event.EventResult;
import dev.architectury.event.events.client.ClientGuiEvent;
import dev.architectury.event.events.common.BlockEvent;
import dev.architectury.event.events.common.LifecycleEvent;
import dev.architectury.event.events.common.PlayerEvent;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.host.JeiHost;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.resource.IdentifiableResourceReloadListener;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public final class Main {
    private static MinecraftServer server;
    private static class_3218 world;
    private static final JeiHost JEI = new JeiHost();

    public static void main(String[] args) throws Exception {
        Path gameDir = Path.of(System.getProperty("game.dir", "run"));
        start(gameDir);
        System.out.println("[game] started in " + gameDir.toAbsolutePath().normalize());

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("[input] " + line);
            if (line.equals("quit")) break;
            try {
                run(line.split("\\s+"), line);
            } catch (Exception e) {
                System.out.println("[error] " + e);
                e.printStackTrace();
            }
            server.runTasks();
        }
        server.save();
        System.out.println("[game] stopped");
    }

    /** Loads the mods, starts the server and the client; returns the running server. */
    public static MinecraftServer start(Path gameDir) throws Exception {
        System.setProperty("game.dir", gameDir.toString());
        Files.createDirectories(gameDir);

        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(Thread.currentThread().getContextClassLoader().getResources("fabric.mod.json"))) {
            try (var in = url.openStream()) {
                mods.add(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
            }
        }
        for (Object o : entrypoints(mods, "main")) ((ModInitializer) o).onInitialize();
        for (Object o : entrypoints(mods, "client")) ((ClientModInitializer) o).onInitializeClient();
        for (Object o : entrypoints(mods, "jei_mod_plugin")) JEI.addPlugin((IModPlugin) o);

        server = new MinecraftServer(gameDir);
        world = server.method_30002();
        class_310 client = class_310.method_1551();
        client.setServer(server);
        client.field_1687 = world;
        class_3302.class_4045 barrier = new class_3302.class_4045() {
            @Override
            public <T> CompletableFuture<T> method_18352(T prepared) {
                return CompletableFuture.completedFuture(prepared);
            }
        };
        for (IdentifiableResourceReloadListener listener : ResourceManagerHelper.get(class_3264.field_14190).getListeners()) {
            // Each listener runs to completion in turn on this thread, since the barrier completes
            // at once and both executors run inline; the game prepares all listeners in parallel
            // and applies them only after every one has passed the barrier.
            listener.method_25931(barrier, server.resourceManager(), class_3695.INSTANCE, class_3695.INSTANCE, Runnable::run, Runnable::run).join();
        }
        LifecycleEvent.SERVER_STARTED.invoker().stateChanged(server);
        server.runTasks();
        return server;
    }

    private static List<Object> entrypoints(List<JsonObject> mods, String kind) throws Exception {
        List<Object> list = new ArrayList<>();
        for (JsonObject mod : mods) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has(kind)) continue;
            for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
                // Each name must be a class with a public no-argument constructor; Fabric Loader
                // also accepts method and field references, which Class.forName cannot load here.
                list.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
            }
        }
        return list;
    }

    private static void run(String[] w, String line) {
        class_310 client = class_310.method_1551();
        switch (w[0]) {
            case "join" -> join(w[1]);
            case "op" -> player(w[1]).setPermissionLevel(4);
            case "gamemode" -> player(w[1]).setCreative(w[2].equals("creative"));
            case "setblock" -> world.method_8652(pos(w, 1), state(w[4]), 3);
            case "tick" -> {
                int n = w.length > 1 ? Integer.parseInt(w[1]) : 1;
                for (int i = 0; i < n; i++) {
                    server.tick();
                    client.method_1574();
                }
            }
            case "screen" -> {
                class_437 screen = client.field_1755;
                if (screen == null) {
                    System.out.println("[screen] none");
                    return;
                }
                System.out.println("[screen] " + screen.method_25440().getString());
                screen.method_25396().forEach(child -> System.out.println("[widget] " + child));
                screen.method_25394(new class_332(client), 0, 0, 0);
            }
            case "click" -> {
                if (client.field_1755 == null) System.out.println("[screen] none");
                else client.field_1755.method_25402(Double.parseDouble(w[1]), Double.parseDouble(w[2]), 0);
            }
            case "hud" -> {
                class_332 graphics = new class_332(client);
                ClientGuiEvent.RENDER_HUD.invoker().renderHud(graphics, class_9779.ONE);
                client.method_1566().method_1996(graphics);
            }
            case "jei" -> {
                if (w.length == 1) JEI.printViews();
                else JEI.click(Integer.parseInt(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
            }
            case "save" -> server.save();
            default -> act(player(w[0]), w, line);
        }
    }

    private static void act(class_3222 player, String[] w, String line) {
        if (w[1].startsWith("/")) {
            server.method_3734().method_44252(player.method_5671(), line.substring(line.indexOf('/')));
            return;
        }
        switch (w[1]) {
            case "use" -> {
                class_1799 held = player.method_6047();
                if (held.method_7960()) {
                    System.out.println("[use] " + w[0] + " holds nothing");
                } else if (w.length < 5) {
                    held.method_7909().method_7836(world, player, class_1268.field_5808);
                } else {
                    class_2338 pos = pos(w, 2);
                    class_243 hit = new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5);
                    held.method_7909().method_7884(new class_1838(player, class_1268.field_5808, new class_3965(hit, pos)));
                }
            }
            case "break" -> {
                class_2338 pos = pos(w, 2);
                EventResult result = BlockEvent.BREAK.invoker().breakBlock(world, pos, world.method_8320(pos), player, null);
                if (result.isFalse()) System.out.println("[break] cancelled at " + pos);
                else world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
            }
            case "place" -> {
                class_2338 pos = pos(w, 2);
                class_2680 state = state(w[5]);
                EventResult result = BlockEvent.PLACE.invoker().placeBlock(world, pos, state, player);
                if (result.isFalse()) System.out.println("[place] cancelled at " + pos);
                else world.method_8652(pos, state, 3);
            }
            default -> System.out.println("[input] unknown action: " + line);
        }
    }

    private static void join(String name) {
        if (find(name) != null) {
            System.out.println("[join] " + name + " is already here");
            return;
        }
        class_3222 player = new class_3222(server, world, name);
        player.method_5814(0.5, 65, 0.5);
        server.method_3760().add(player);
        System.out.println("[join] " + name);
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) {
            // The first to join plays on this client; JEI starts once its world is loaded.
            client.field_1724 = new class_746(world, name);
            JEI.start();
        }
        PlayerEvent.PLAYER_JOIN.invoker().join(player);
    }

    private static class_3222 find(String name) {
        for (class_3222 player : server.method_3760().method_14571()) {
            if (player.method_5477().getString().equals(name)) return player;
        }
        return null;
    }

    private static class_3222 player(String name) {
        class_3222 player = find(name);
        if (player == null) throw new IllegalArgumentException("no player named " + name + " (join first)");
        return player;
    }

    private static class_2338 pos(String[] w, int from) {
        return new class_2338(Integer.parseInt(w[from]), Integer.parseInt(w[from + 1]), Integer.parseInt(w[from + 2]));
    }

    private static class_2680 state(String id) {
        class_2960 parsed = class_2960.method_12829(id);
        if (parsed == null) throw new IllegalArgumentException("bad block id " + id);
        return class_7923.field_41175.method_10223(parsed).method_9564();
    }
}
