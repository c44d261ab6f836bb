// Stand-in for DataFixerUpper's DataResult: a value, an error, or an error with a partial value.
package com.mojang.serialization;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public final class DataResult<R> {
    private final Optional<R> value;
    private final String message;

    private DataResult(Optional<R> value, String message) {
        this.value = value;
        this.message = message;
    }

    public static <R> DataResult<R> success(R value) {
        return new DataResult<>(Optional.of(value), null);
    }

    public static <R> DataResult<R> error(Supplier<String> message) {
        // The message supplier runs at once here, whereas DataFixerUpper's DataResult keeps it and
        // runs it only when the message is read.
        return new DataResult<>(Optional.empty(), message.get());
    }

    public static <R> DataResult<R> error(Supplier<String> message, R partial) {
        return new DataResult<>(Optional.of(partial), message.get());
    }

    /** Success when no errors were collected, else an error keeping the value as partial. */
    public static <R> DataResult<R> of(R value, List<String> errors) {
        return errors.isEmpty() ? success(value) : error(() -> String.join("; ", errors), value);
    }

    public <U> DataResult<U> map(Function<? super R, ? extends U> f) {
        return new DataResult<>(value.map(f), message);
    }

    public <U> DataResult<U> flatMap(Function<? super R, ? extends DataResult<U>> f) {
        if (value.isEmpty()) return new DataResult<>(Optional.empty(), message);
        DataResult<U> next = f.apply(value.get());
        if (message == null) return next;
        return new DataResult<>(next.value, next.message == null ? message : message + "; " + next.message);
    }

    public Optional<R> result() {
        return message == null ? value : Optional.empty();
    }

    public Optional<R> resultOrPartial(Consumer<String> onError) {
        if (message != null) onError.accept(message);
        return value;
    }

    public R getOrThrow() {
        if (message != null) throw new IllegalStateException(message);
        return value.get();
    }

    public Optional<String> error() {
        return Optional.ofNullable(message);
    }
}
