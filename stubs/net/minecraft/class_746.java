// Stand-in for Minecraft 1.20.1's ClientPlayerEntity (class_746).
package net.minecraft;

public class class_746 extends class_1657 {
    public class_746(class_1937 world, double x, double y, double z, float height) {
        super(world, x, y, z, height);
    }
}
