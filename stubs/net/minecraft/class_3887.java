// Stand-in for Minecraft 1.20.1's FeatureRenderer (class_3887).
package net.minecraft;

public class class_3887 {
    /** render: draws one model layer. */
    public static <T extends class_1309> void method_23196(class_583<T> contextModel, class_583<T> model,
            class_2960 texture, class_4587 matrices, class_4597 vertexConsumers, int light, T entity,
            float limbAngle, float limbDistance, float tickDelta, float animationProgress, float headYaw,
            float headPitch, float red, float green, float blue) {
        // Draws even for invisible entities; the game's render skips them.
        vertexConsumers.drawn.add("layer " + texture);
    }
}
