// Stand-in for Architectury's CommandRegistrationEvent: fired with the server's dispatcher.
package dev.architectury.event.events.common;

import com.mojang.brigadier.CommandDispatcher;
import dev.architectury.event.Event;
import dev.architectury.event.EventFactory;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_7157;

public interface CommandRegistrationEvent {
    Event<CommandRegistrationEvent> EVENT = EventFactory.of(list -> (dispatcher, access, selection) ->
            list.forEach(l -> l.register(dispatcher, access, selection)));

    void register(CommandDispatcher<class_2168> dispatcher, class_7157 access, class_2170.class_5364 selection);
}
