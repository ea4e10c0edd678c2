// Stand-in for Minecraft 1.20.1's Entity (class_1297): a position, a height and a UUID in a world.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private final class_1937 world;
    private final double x;
    private final double y;
    private final double z;
    private final float height;
    private final UUID uuid = UUID.randomUUID();

    public class_1297(class_1937 world, double x, double y, double z, float height) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.height = height;
    }

    /** squaredDistanceTo(Entity) */
    public double method_5858(class_1297 other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_1937 method_37908() {
        return world;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    /** getEyeY: as the game's default, eyes at 85% of the height. */
    public double method_23320() {
        return y + height * 0.85F;
    }

    public float method_17682() {
        return height;
    }
}
