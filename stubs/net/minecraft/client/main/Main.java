// Stand-in for Minecraft 1.20.1's client main: the host's part only. The client player stands at 0,0,0 in
// a world whose solid blocks ("block:X,Y,Z") and mobs ("X,Y,Z") come from the arguments; it renders one
// frame as the game does and spawns one particle at each mob, printing a line per mob.
package net.minecraft.client.main;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.*;

public class Main {
    /**
     * Unlike the game's main, this parses no launch options and opens no window.
     */
    public static void main(String[] args) {
        class_1937 world = new class_1937();
        class_310.method_1551().field_1724 = new class_746(world, 0, 0, 0, 1.8F);
        List<class_1309> mobs = new ArrayList<>();
        for (String arg : args) {
            String[] xyz = arg.replace("block:", "").split(",");
            if (arg.startsWith("block:")) {
                world.addSolidBlock(Integer.parseInt(xyz[0]), Integer.parseInt(xyz[1]), Integer.parseInt(xyz[2]));
            } else {
                mobs.add(new class_1309(world, Double.parseDouble(xyz[0]), Double.parseDouble(xyz[1]),
                    Double.parseDouble(xyz[2]), 1.8F));
            }
        }

        class_897<class_1309> renderer = new class_897<>();
        class_583<class_1309> model = new class_583<>();
        class_2960 texture = new class_2960("minecraft", "textures/entity/zombie/zombie.png");
        class_702 particles = new class_702();
        for (class_1309 mob : mobs) {
            class_4597 buffers = new class_4597();
            boolean rendered = renderer.method_3933(mob, new class_4604(), 0, 0, 0);
            if (rendered) {
                class_898.method_23166(new class_4587(), buffers, mob, 1.0F, 0.0F, world, 0.5F);
                class_3887.method_23196(model, model, texture, new class_4587(), buffers, 15728880, mob,
                    0, 0, 0, 0, 0, 0, 1, 1, 1);
            }
            boolean particle = particles.method_3056(new class_2394() { }, mob.method_23317(), mob.method_23318(),
                mob.method_23321(), 0, 0, 0) != null;
            System.out.printf("mob at %s,%s,%s: %.1f blocks, rendered %b, shadow %b, layers %b, particle %b%n",
                mob.method_23317(), mob.method_23318(), mob.method_23321(),
                Math.sqrt(mob.method_5858(class_310.method_1551().field_1724)), rendered,
                buffers.drawn.contains("shadow"), buffers.drawn.contains("layer " + texture), particle);
        }
    }
}
