// Stand-in for Minecraft's World (class_1937): block states by position (unset = air) and entities.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;

/**
 * Unlike Minecraft's World, the build height is fixed at -64 to 319 and there are no block
 * entities. Dropped item entities are only printed, never stored. Raycasts sample 64 points per
 * block of ray length and treat any non-air block as a full cube.
 */
public class class_1937 {
    public final boolean field_9236;
    private final MinecraftServer server;
    final Map<class_2338, class_2680> blocks = new LinkedHashMap<>();
    final Map<UUID, class_1297> entities = new LinkedHashMap<>();

    protected class_1937(MinecraftServer server, boolean isClient) {
        this.server = server;
        this.field_9236 = isClient;
    }

    public boolean method_8608() { return field_9236; }
    public MinecraftServer method_8503() { return server; }

    public boolean method_8477(class_2338 pos) {
        return pos.method_10264() >= -64 && pos.method_10264() < 320;
    }

    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = blocks.get(pos);
        return state != null ? state : class_2246.field_10124.method_9564();
    }

    public class_3610 method_8316(class_2338 pos) {
        return method_8320(pos).method_26227();
    }

    public class_2586 method_8321(class_2338 pos) { return null; }

    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        if (!method_8477(pos) || method_8320(pos).equals(state)) return false;
        if (state.method_26215()) blocks.remove(pos);
        else blocks.put(pos, state);
        System.out.println("[block] " + pos.method_10263() + " " + pos.method_10264() + " " + pos.method_10260() + " " + state.id());
        return true;
    }

    public boolean method_8649(class_1297 entity) {
        if (entity instanceof class_1542 item) {
            System.out.println("[drop] " + item.stack + " at " + entity.pos());
            return true;
        }
        entities.put(entity.method_5667(), entity);
        System.out.println("[entity] spawned " + entity.type.id() + " at " + entity.pos());
        return true;
    }

    public class_3965 method_17742(class_3959 ray) {
        class_243 a = ray.start, b = ray.end;
        double dx = b.field_1352 - a.field_1352, dy = b.field_1351 - a.field_1351, dz = b.field_1350 - a.field_1350;
        int steps = (int) Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) * 64);
        for (int i = 0; i <= steps; i++) {
            double t = steps == 0 ? 0 : (double) i / steps;
            class_243 p = new class_243(a.field_1352 + dx * t, a.field_1351 + dy * t, a.field_1350 + dz * t);
            class_2338 pos = new class_2338((int) Math.floor(p.field_1352), (int) Math.floor(p.field_1351), (int) Math.floor(p.field_1350));
            class_2680 state = method_8320(pos);
            // A block with no fluid has an outline; a fluid block counts when the ray takes fluid sources.
            if (!state.method_26215() && (state.method_26227().method_15769() || ray.fluid == class_3959.class_242.field_1345)) {
                return new class_3965(p, pos);
            }
        }
        return class_3965.miss(b);
    }
}
