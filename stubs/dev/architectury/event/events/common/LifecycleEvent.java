// Stand-in for Architectury's LifecycleEvent: only SERVER_STARTED.
package dev.architectury.event.events.common;

import dev.architectury.event.Event;
import dev.architectury.event.EventFactory;
import net.minecraft.server.MinecraftServer;

public interface LifecycleEvent {
    Event<ServerState> SERVER_STARTED = EventFactory.of(list -> server -> list.forEach(l -> l.stateChanged(server)));

    interface ServerState {
        void stateChanged(MinecraftServer server);
    }
}
