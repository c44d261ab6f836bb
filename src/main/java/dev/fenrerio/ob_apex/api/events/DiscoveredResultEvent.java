/*
 * Architectury event carrying a player and a result id; the combined invoker passes each call on
 * to every registered listener.
 */
package dev.fenrerio.ob_apex.api.events;

import dev.architectury.event.Event;
import dev.architectury.event.EventFactory;

import net.minecraft.class_2960;
import net.minecraft.class_3222;

public interface DiscoveredResultEvent {
    Event<DiscoveredResultEvent> EVENT = EventFactory.of(listeners -> (player, id) -> {
       listeners.forEach(event -> event.discover(player, id));
    });

    void discover(class_3222 player, class_2960 id);
}
