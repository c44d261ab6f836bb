// Stand-in for Minecraft's NbtCompound (class_2487): named tags; host helpers to read and write a file.
package net.minecraft;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Unlike Minecraft's NBT files, the host read and write helpers use their own layout. There is no
 * gzip and no root name, and a compound stores its entry count up front instead of ending with an
 * end tag.
 */
public class class_2487 implements class_2520 {
    final Map<String, class_2520> map = new LinkedHashMap<>();

    public byte getType() {
        return 10;
    }

    /** Type 99 matches any number. */
    public boolean method_10573(String key, int type) {
        class_2520 tag = map.get(key);
        return tag != null && (tag.getType() == type || type == 99 && tag.asNumber() != null);
    }

    public class_2487 method_10562(String key) {
        return map.get(key) instanceof class_2487 c ? c : new class_2487();
    }

    public class_2520 method_10566(String key, class_2520 tag) {
        return map.put(key, tag);
    }

    public boolean method_25928(String key) {
        return map.get(key) instanceof class_2495 a && a.value().length == 4;
    }

    public UUID method_25926(String key) {
        int[] a = ((class_2495) map.get(key)).value();
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }

    public void method_25927(String key, UUID uuid) {
        long hi = uuid.getMostSignificantBits(), lo = uuid.getLeastSignificantBits();
        map.put(key, new class_2495(new int[]{(int) (hi >> 32), (int) hi, (int) (lo >> 32), (int) lo}));
    }

    // Host helpers: missing or mistyped keys read as "" / 0.
    public Set<String> keys() {
        return map.keySet();
    }

    public void putString(String key, String value) {
        map.put(key, new class_2519(value));
    }

    public String getString(String key) {
        return map.get(key) instanceof class_2519 s ? s.value() : "";
    }

    public void putDouble(String key, double value) {
        map.put(key, new class_2489(value));
    }

    public double getDouble(String key) {
        Number n = map.containsKey(key) ? map.get(key).asNumber() : null;
        return n == null ? 0 : n.doubleValue();
    }

    /** Host: writes the compound to a file (type byte, then the payload, recursively). */
    public static void write(Path file, class_2487 nbt) {
        try {
            Files.createDirectories(file.toAbsolutePath().getParent());
            try (DataOutputStream out = new DataOutputStream(Files.newOutputStream(file))) {
                write(out, nbt);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Host: reads a compound written by write. */
    public static class_2487 read(Path file) {
        try (DataInputStream in = new DataInputStream(Files.newInputStream(file))) {
            return read(in) instanceof class_2487 c ? c : new class_2487();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Each list element is written with its own type byte, unlike Minecraft's single element type
     * per list. Short, byte array and long array tags get only their type byte, and read turns any
     * such byte into the end tag.
     */
    private static void write(DataOutputStream out, class_2520 tag) throws IOException {
        out.writeByte(tag.getType());
        switch (tag.getType()) {
            case 1 -> out.writeByte(tag.asNumber().byteValue());
            case 3 -> out.writeInt(tag.asNumber().intValue());
            case 4 -> out.writeLong(tag.asNumber().longValue());
            case 5 -> out.writeFloat(tag.asNumber().floatValue());
            case 6 -> out.writeDouble(tag.asNumber().doubleValue());
            case 8 -> out.writeUTF(((class_2519) tag).value());
            case 9 -> {
                out.writeInt(((class_2499) tag).size());
                for (class_2520 e : (class_2499) tag) write(out, e);
            }
            case 10 -> {
                out.writeInt(((class_2487) tag).map.size());
                for (Map.Entry<String, class_2520> e : ((class_2487) tag).map.entrySet()) {
                    out.writeUTF(e.getKey());
                    write(out, e.getValue());
                }
            }
            case 11 -> {
                out.writeInt(((class_2495) tag).value().length);
                for (int i : ((class_2495) tag).value()) out.writeInt(i);
            }
            default -> { }
        }
    }

    private static class_2520 read(DataInputStream in) throws IOException {
        return switch (in.readByte()) {
            case 1 -> new class_2481(in.readByte());
            case 3 -> new class_2497(in.readInt());
            case 4 -> new class_2503(in.readLong());
            case 5 -> new class_2494(in.readFloat());
            case 6 -> new class_2489(in.readDouble());
            case 8 -> new class_2519(in.readUTF());
            case 9 -> {
                class_2499 list = new class_2499();
                for (int n = in.readInt(); n > 0; n--) list.add(read(in));
                yield list;
            }
            case 10 -> {
                class_2487 c = new class_2487();
                for (int n = in.readInt(); n > 0; n--) c.map.put(in.readUTF(), read(in));
                yield c;
            }
            case 11 -> {
                int[] a = new int[in.readInt()];
                for (int i = 0; i < a.length; i++) a[i] = in.readInt();
                yield new class_2495(a);
            }
            default -> class_2491.INSTANCE;
        };
    }
}
