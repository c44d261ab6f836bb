// Stand-in for Architectury's BlockEvent: BREAK and PLACE, cancellable through EventResult.
package dev.architectury.event.events.common;

import dev.architectury.event.Event;
import dev.architectury.event.EventFactory;
import dev.architectury.event.EventResult;
import dev.architectury.utils.value.IntValue;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3222;

public interface BlockEvent {
    Event<Break> BREAK = EventFactory.of(list -> (world, pos, state, player, xp) ->
            EventFactory.firstInterrupt(list, l -> l.breakBlock(world, pos, state, player, xp)));
    Event<Place> PLACE = EventFactory.of(list -> (world, pos, state, entity) ->
            EventFactory.firstInterrupt(list, l -> l.placeBlock(world, pos, state, entity)));

    interface Break {
        EventResult breakBlock(class_1937 world, class_2338 pos, class_2680 state, class_3222 player, IntValue xp);
    }

    interface Place {
        EventResult placeBlock(class_1937 world, class_2338 pos, class_2680 state, class_1297 entity);
    }
}
