// Stand-in for Architectury's PlayerEvent: only PLAYER_JOIN.
package dev.architectury.event.events.common;

import dev.architectury.event.Event;
import dev.architectury.event.EventFactory;
import net.minecraft.class_3222;

public interface PlayerEvent {
    Event<PlayerJoin> PLAYER_JOIN = EventFactory.of(list -> player -> list.forEach(l -> l.join(player)));

    interface PlayerJoin {
        void join(class_3222 player);
    }
}
