// Stand-in for Architectury's NetworkManager: payloads go through their stream codec in one JVM.
package dev.architectury.networking;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.class_1657;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.server.MinecraftServer;

public final class NetworkManager {
    public enum Side { S2C, C2S }

    public interface NetworkReceiver<T> {
        void receive(T value, PacketContext context);
    }

    public interface PacketContext {
        class_1657 getPlayer();

        void queue(Runnable task);
    }

    private record Receiver<T>(class_9139<? super class_9129, T> codec, NetworkReceiver<T> receiver) {}

    private static final Map<Side, Map<class_2960, Receiver<?>>> RECEIVERS = new HashMap<>();

    public static Side s2c() { return Side.S2C; }

    public static Side c2s() { return Side.C2S; }

    public static <T extends class_8710> void registerReceiver(Side side, class_8710.class_9154<T> type,
            class_9139<? super class_9129, T> codec, NetworkReceiver<T> receiver) {
        RECEIVERS.computeIfAbsent(side, s -> new HashMap<>()).put(type.id(), new Receiver<>(codec, receiver));
    }

    public static void sendToPlayer(class_3222 player, class_8710 payload) {
        class_1657 local = class_310.method_1551().field_1724;
        boolean hasClient = local != null && local.method_5667().equals(player.method_5667());
        send(Side.S2C, payload, " -> " + player.method_5477().getString(), hasClient ? local : null);
    }

    public static void sendToServer(class_8710 payload) {
        class_1657 local = class_310.method_1551().field_1724;
        MinecraftServer server = class_310.method_1551().method_1576();
        class_1657 target = local == null || server == null ? null : server.method_3760().method_14602(local.method_5667());
        send(Side.C2S, payload, "", target);
    }

    @SuppressWarnings("unchecked")
    private static <T> void send(Side side, class_8710 payload, String to, class_1657 receiverPlayer) {
        class_2960 id = payload.method_56479().id();
        Receiver<T> r = (Receiver<T>) RECEIVERS.getOrDefault(side, Map.of()).get(id);
        String head = "[packet] " + side.name().toLowerCase() + " " + id + to;
        if (r == null) {
            System.out.println(head + " (no receiver)");
            return;
        }
        class_9129 buf = new class_9129();
        r.codec.encode(buf, (T) payload);
        System.out.println(head + " (" + buf.readableBytes() + " bytes)");
        // Without a matching local player the payload is only encoded and logged; Architectury
        // would send it over the connection instead of decoding it in the same process.
        if (receiverPlayer == null) return;
        T decoded = r.codec.decode(buf);
        r.receiver.receive(decoded, new PacketContext() {
            public class_1657 getPlayer() { return receiverPlayer; }

            // Runs the task at once on the calling thread; Architectury's context queues it onto
            // the game thread.
            public void queue(Runnable task) { task.run(); }
        });
    }
}
