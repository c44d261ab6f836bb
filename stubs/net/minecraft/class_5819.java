// Stand-in for Minecraft's Random (class_5819): java.util.Random.
package net.minecraft;

import java.util.Random;

public class class_5819 extends Random {
    public static class_5819 method_43047() {
        return new class_5819();
    }
}
