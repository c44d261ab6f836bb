// Stand-in for Architectury's ClientGuiEvent: only RENDER_HUD.
package dev.architectury.event.events.client;

import dev.architectury.event.Event;
import dev.architectury.event.EventFactory;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public interface ClientGuiEvent {
    Event<RenderHud> RENDER_HUD = EventFactory.of(list -> (graphics, delta) -> list.forEach(l -> l.renderHud(graphics, delta)));

    interface RenderHud {
        void renderHud(class_332 graphics, class_9779 delta);
    }
}
