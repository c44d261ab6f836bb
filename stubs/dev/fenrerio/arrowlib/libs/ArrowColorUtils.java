// Stand-in for arrowlib's ArrowColorUtils: hex parsing and channel helpers for ARGB ints.
package dev.fenrerio.arrowlib.libs;

public final class ArrowColorUtils {
    /** "#RRGGBB" / "RRGGBB" (opaque) or "#AARRGGBB" / "AARRGGBB". */
    public static int parseHex(String hex) {
        String digits = hex.startsWith("#") ? hex.substring(1) : hex;
        int value = (int) Long.parseLong(digits, 16);
        return digits.length() <= 6 ? 0xFF000000 | value : value;
    }

    public static float[] argbToFloatRGB(int color) {
        return new float[]{(color >> 16 & 255) / 255f, (color >> 8 & 255) / 255f, (color & 255) / 255f};
    }

    /** Channel 0 = red, 1 = green, 2 = blue; the other channels are kept, alpha is full. */
    public static int setChannel(int color, int channel, int value) {
        int shift = 16 - 8 * channel;
        return 0xFF000000 | (color & 0xFFFFFF & ~(255 << shift)) | (value & 255) << shift;
    }
}
