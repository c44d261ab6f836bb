// Stand-in for Minecraft's ToastManager (class_374): toasts stacked at the top right, timed on the
// client clock (50 ms a tick) from their first draw; dropped once they say HIDE.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_374 {
    private final class_310 client;
    private final Map<class_368, Long> shownAt = new LinkedHashMap<>();

    class_374(class_310 client) {
        this.client = client;
    }

    public class_310 method_1995() {
        return client;
    }

    public void method_1999(class_368 toast) {
        shownAt.put(toast, null);
        System.out.println("[toast] added " + name(toast));
    }

    private static String name(class_368 toast) {
        return toast.getClass().isAnonymousClass() ? "class_368" : toast.getClass().getSimpleName();
    }

    public void method_1996(class_332 graphics) {
        long now = client.ticks * 50;
        int y = 0;
        // Draws every toast at once, stacked downward, while Minecraft shows only as many as fit
        // its slots and queues the rest.
        for (class_368 toast : shownAt.keySet().toArray(new class_368[0])) {
            Long start = shownAt.get(toast);
            if (start == null) shownAt.put(toast, start = now);
            class_4587 pose = graphics.method_51448();
            pose.method_22903();
            pose.method_46416(client.width - toast.method_29049(), y, 0);
            class_368.class_369 v = toast.method_1986(graphics, this, now - start);
            pose.method_22909();
            y += toast.method_29050();
            if (v == class_368.class_369.field_2209) {
                shownAt.remove(toast);
                System.out.println("[toast] gone " + name(toast));
            }
        }
    }
}
