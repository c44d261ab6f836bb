// Stand-in for Fabric API's ResourceManagerHelper: keeps the reload listeners per resource type.
package net.fabricmc.fabric.api.resource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.class_3264;

public final class ResourceManagerHelper {
    private static final Map<class_3264, ResourceManagerHelper> BY_TYPE = new HashMap<>();
    private final List<IdentifiableResourceReloadListener> listeners = new ArrayList<>();

    public static ResourceManagerHelper get(class_3264 type) {
        return BY_TYPE.computeIfAbsent(type, t -> new ResourceManagerHelper());
    }

    public void registerReloadListener(IdentifiableResourceReloadListener listener) {
        listeners.add(listener);
    }

    /** Host-facing: the listeners in registration order. */
    public List<IdentifiableResourceReloadListener> getListeners() {
        return listeners;
    }
}
