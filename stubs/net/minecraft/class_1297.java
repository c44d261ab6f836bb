// Stand-in for Minecraft's Entity (class_1297): uuid, position, age, tags, tracked data, NBT hooks.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public abstract class class_1297 {
    final class_1299<?> type;
    private final class_1937 world;
    UUID uuid = UUID.randomUUID();
    double x, y, z;
    float pitch, yaw;
    private class_238 box;
    private final Set<String> tags = new HashSet<>();
    public boolean field_5960;
    public int field_6012;
    protected final class_2945 field_6011;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        class_2945.class_9222 builder = new class_2945.class_9222(this);
        method_5693(builder);
        field_6011 = builder.build();
    }

    protected abstract void method_5693(class_2945.class_9222 builder);
    protected abstract void method_5749(class_2487 nbt);
    protected abstract void method_5652(class_2487 nbt);

    public void method_5674(class_2940<?> key) {}

    /**
     * Only the age counter advances; Minecraft's tick also runs the base entity update, such as
     * fire, portals and water.
     */
    public void method_5773() { field_6012++; }

    public UUID method_5667() { return uuid; }

    public class_2561 method_5477() {
        class_2960 id = type.id();
        return class_2561.method_43471("entity." + id.method_12836() + "." + id.method_12832());
    }

    public class_1937 method_37908() { return world; }
    public MinecraftServer method_5682() { return world.method_8503(); }

    /**
     * Only the coordinates change; Minecraft also moves the bounding box to the new position.
     */
    public void method_5814(double x, double y, double z) { method_23327(x, y, z); }
    public void method_23327(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public float method_36455() { return pitch; }
    public float method_36454() { return yaw; }
    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public void method_5857(class_238 box) { this.box = box; }
    // No physics in the stand-in: gravity and fire do nothing.
    public void method_5834(boolean noGravity) {}
    public void method_5753() {}

    public Set<String> method_5752() { return tags; }
    /**
     * There is no limit on the number of tags, whereas Minecraft refuses new tags once an entity
     * has 1024.
     */
    public boolean method_5780(String tag) { return tags.add(tag); }

    public void method_5859(double x, double y, double z) {
        method_5814(x, y, z);
        System.out.println("[move] " + method_5477().getString() + " " + pos());
    }

    String pos() { return num(x) + " " + num(y) + " " + num(z); }

    static String num(double d) {
        return d == Math.rint(d) && Math.abs(d) < 1e15 ? Long.toString((long) d) : Double.toString(d);
    }

    /** Whole-entity NBT for the world save: uuid, type id, position, tags, then the entity's own data. */
    public class_2487 save() {
        class_2487 nbt = new class_2487();
        nbt.method_25927("UUID", uuid);
        nbt.putString("id", type.id().toString());
        nbt.putDouble("x", x);
        nbt.putDouble("y", y);
        nbt.putDouble("z", z);
        nbt.putString("Tags", String.join(" ", tags));
        method_5652(nbt);
        return nbt;
    }

    public void load(class_2487 nbt) {
        uuid = nbt.method_25926("UUID");
        method_23327(nbt.getDouble("x"), nbt.getDouble("y"), nbt.getDouble("z"));
        for (String tag : nbt.getString("Tags").split(" ")) if (!tag.isEmpty()) tags.add(tag);
        method_5749(nbt);
    }
}
