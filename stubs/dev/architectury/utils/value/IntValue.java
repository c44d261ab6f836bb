// Stand-in for Architectury's IntValue: a readable and writable int (e.g. a block break's xp).
package dev.architectury.utils.value;

import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

public interface IntValue extends IntSupplier, IntConsumer {
}
