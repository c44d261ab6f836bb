// Stand-in for Minecraft's Weighted (class_6008): holds the weighted entry record class_6010.
package net.minecraft;

public interface class_6008 {
    record class_6010<T>(T comp_2542, class_6007 weight) {
        public class_6007 method_34979() {
            return weight;
        }
    }
}
