// Stand-in for Minecraft's PlayerEntity (class_1657): name, offline uuid, inventory (saved with the player), game mode, messages, look.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class class_1657 extends class_1297 {
    private final String name;
    private final class_1661 inventory = new class_1661(this);
    public final class_1703 field_7512 = new class_1703();
    boolean creative;

    public class_1657(class_1937 world, String name) {
        super(class_1299.field_6097, world);
        this.name = name;
        uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public class_2561 method_5477() { return class_2561.method_43470(name); }

    public class_1661 method_31548() { return inventory; }
    /**
     * The hand is ignored and slot 0 is always returned; Minecraft returns the selected hotbar
     * slot for the main hand.
     */
    public class_1799 method_5998(class_1268 hand) { return inventory.slots[0]; }
    public class_1799 method_6047() { return method_5998(class_1268.field_5808); }
    public boolean method_7337() { return creative; }

    public void method_7353(class_2561 message, boolean actionBar) {
        System.out.println((actionBar ? "[actionbar] " : "[chat] ") + name + ": " + message.getString());
    }

    /**
     * A fixed 4.5 even in creative mode, where Minecraft's reach attribute gives 5.
     */
    public double method_55754() { return 4.5; }
    public class_243 method_33571() { return new class_243(x, y + 1.62, z); }

    public class_243 method_5631(float pitch, float yaw) {
        double p = Math.toRadians(pitch), w = Math.toRadians(yaw);
        return new class_243(-Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    @Override protected void method_5693(class_2945.class_9222 builder) {}

    /** The inventory's stacks come back from "Inventory", keyed by slot. */
    @Override
    protected void method_5749(class_2487 nbt) {
        class_2487 saved = nbt.method_10562("Inventory");
        for (String slot : saved.keys())
            inventory.slots[Integer.parseInt(slot)] = class_1799.field_24671.parse(class_2509.field_11560, saved.method_10562(slot)).getOrThrow();
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        class_2487 saved = new class_2487();
        for (int i = 0; i < inventory.slots.length; i++)
            if (!inventory.slots[i].method_7960()) saved.method_10566(Integer.toString(i), class_1799.field_24671.encodeStart(class_2509.field_11560, inventory.slots[i]).getOrThrow());
        nbt.method_10566("Inventory", saved);
    }
}
