// Stand-in for Minecraft's ScreenRect (class_8030): a rectangle on screen.
package net.minecraft;

public record class_8030(int x, int y, int width, int height) {
    public boolean contains(double px, double py) {
        return px >= x && px < x + width && py >= y && py < y + height;
    }
}
