// Stand-in for Minecraft's BucketItem (class_1755): a bucket holding a fluid (none for the empty bucket).
package net.minecraft;

public class class_1755 extends class_1792 {
    private final class_3611 fluid;

    public class_1755(class_3611 fluid, class_1793 settings) {
        super(settings);
        this.fluid = fluid;
    }

    public class_3611 arch$getFluid() {
        return fluid;
    }
}
