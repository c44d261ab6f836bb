// Stand-in for Minecraft's Style (class_2583): colour, bold and italic of a text.
package net.minecraft;

/**
 * Any non-colour formatting given to with sets bold, unlike Minecraft's Style.
 */
public final class class_2583 {
    static final class_2583 EMPTY = new class_2583(null, null, null);
    final Integer color;
    final Boolean bold;
    final Boolean italic;

    class_2583(Integer color, Boolean bold, Boolean italic) {
        this.color = color;
        this.bold = bold;
        this.italic = italic;
    }

    public class_2583 method_10978(Boolean italic) {
        return new class_2583(color, bold, italic);
    }

    class_2583 with(class_124 f) {
        return f.color != null ? new class_2583(f.color, bold, italic) : new class_2583(color, true, italic);
    }
}
