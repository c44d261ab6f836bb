// Stand-in for Minecraft's Registry (class_2378): ids to values and back; some make unknown ids on demand.
package net.minecraft;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.function.Function;

public class class_2378<T> {
    private final Map<class_2960, T> byId = new HashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();
    private final Function<class_2960, T> onDemand;

    /** onDemand (may be null) makes the value for an id that is not registered yet. */
    class_2378(Function<class_2960, T> onDemand) {
        this.onDemand = onDemand;
    }

    public T method_10223(class_2960 id) {
        T value = byId.get(id);
        return value != null || onDemand == null || id == null ? value : method_10230(this, id, onDemand.apply(id));
    }

    public class_2960 method_10221(T value) {
        return ids.get(value);
    }

    public boolean method_10250(class_2960 id) {
        return byId.containsKey(id);
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        registry.byId.put(id, value);
        registry.ids.put(value, id);
        return value;
    }
}
