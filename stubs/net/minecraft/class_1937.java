// Stand-in for Minecraft 1.20.1's World (class_1937): only which block positions are solid.
package net.minecraft;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class class_1937 implements class_4538 {
    private final Set<List<Integer>> solid = new HashSet<>();

    public void addSolidBlock(int x, int y, int z) {
        solid.add(List.of(x, y, z));
    }

    /** raycast: walks the segment in 1/16 block steps and stops at the first solid block. */
    public class_3965 method_17742(class_3959 context) {
        class_243 from = context.start;
        class_243 to = context.end;
        double length = Math.sqrt(Math.pow(to.x - from.x, 2) + Math.pow(to.y - from.y, 2) + Math.pow(to.z - from.z, 2));
        int steps = (int) Math.ceil(length * 16);
        for (int i = 0; i <= steps; i++) {
            double t = steps == 0 ? 0 : (double) i / steps;
            double x = from.x + (to.x - from.x) * t;
            double y = from.y + (to.y - from.y) * t;
            double z = from.z + (to.z - from.z) * t;
            if (solid.contains(List.of((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)))) {
                return new class_3965(class_239.class_240.field_1332);
            }
        }
        return new class_3965(class_239.class_240.field_1333);
    }
}
