// Stand-in for Minecraft's DataPool (class_6005): weighted entries, codec [{"data": ..., "weight": n}].
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class class_6005<E> {
    private final List<class_6008.class_6010<E>> entries;

    private class_6005(List<class_6008.class_6010<E>> entries) {
        this.entries = List.copyOf(entries);
    }

    public static <E> Codec<class_6005<E>> method_34972(Codec<E> data) {
        Codec<class_6008.class_6010<E>> entry = RecordCodecBuilder.create(i -> i.group(
                data.fieldOf("data").forGetter((class_6008.class_6010<E> e) -> e.comp_2542()),
                Codec.INT.fieldOf("weight").forGetter((class_6008.class_6010<E> e) -> e.weight().value())
        ).apply(i, (d, w) -> new class_6008.class_6010<>(d, new class_6007(w))));
        return entry.listOf().xmap(class_6005::new, p -> p.entries);
    }

    public List<class_6008.class_6010<E>> method_34994() {
        return entries;
    }

    /** An entry picked with chance weight/total; empty when the total weight is 0. */
    public Optional<E> method_34973(class_5819 random) {
        int total = entries.stream().mapToInt(e -> e.weight().value()).sum();
        if (total <= 0) return Optional.empty();
        int r = random.nextInt(total);
        for (class_6008.class_6010<E> e : entries) {
            r -= e.weight().value();
            if (r < 0) return Optional.of(e.comp_2542());
        }
        return Optional.empty();
    }

    public static <E> class_6006<E> method_34971() {
        return new class_6006<>();
    }

    public static class class_6006<E> {
        private final List<class_6008.class_6010<E>> entries = new ArrayList<>();

        public class_6006<E> method_34975(E data, int weight) {
            // The weight is not checked here, while Minecraft's Weight rejects a negative one.
            entries.add(new class_6008.class_6010<>(data, new class_6007(weight)));
            return this;
        }

        public class_6005<E> method_34974() {
            return new class_6005<>(entries);
        }
    }
}
