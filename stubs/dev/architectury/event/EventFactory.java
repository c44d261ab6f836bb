// Stand-in for Architectury's EventFactory: builds events from an invoker factory.
package dev.architectury.event;

import java.util.List;
import java.util.function.Function;

public final class EventFactory {
    public static <T> Event<T> of(Function<List<T>, T> factory) {
        return new Event<>(factory);
    }

    /** Runs the listeners in order; the first result that interrupts is returned, else pass. */
    public static <T> EventResult firstInterrupt(List<T> listeners, Function<T, EventResult> call) {
        for (T listener : listeners) {
            EventResult result = call.apply(listener);
            if (result.interruptsFurtherEvaluation()) return result;
        }
        return EventResult.pass();
    }
}
