// Stand-in for Minecraft 1.20.1's EntityRenderDispatcher (class_898).
package net.minecraft;

public class class_898 {
    /** renderShadow */
    public static void method_23166(class_4587 matrices, class_4597 vertexConsumers, class_1297 entity,
                                    float opacity, float tickDelta, class_4538 world, float radius) {
        // Records a marker instead of drawing a shadow.
        vertexConsumers.drawn.add("shadow");
    }
}
