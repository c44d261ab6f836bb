// Stand-in for Minecraft's Toast (class_368): draws itself and says whether to stay.
package net.minecraft;

public interface class_368 {
    class_369 method_1986(class_332 graphics, class_374 manager, long timeSinceShown);

    default int method_29049() {
        return 160;
    }

    default int method_29050() {
        return 32;
    }

    enum class_369 {
        field_2209, field_2210
    }
}
