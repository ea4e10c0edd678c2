/*
 * Cancels a static helper that draws a model layer with a given texture and colour for a living
 * entity, when that entity is not a player and is farther than lodDistance from the client player.
 * Only draws passing through this helper are skipped, and each call is checked on its own.
 */
package com.ixveto.entityopti.mixin;

import com.ixveto.entityopti.EntityOptiConfig;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_583;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 6. Пропускаем рендер слоёв модели у далёких сущностей
 */
@Mixin(class_3887.class)
public class SmartLODMixin {
    
    /**
     * The full descriptor pins the overload by its parameter list, so the hook applies only to the
     * helper taking two models, a texture, light, the entity and nine floats.
     */
    @Inject(
        method = "method_23196(Lnet/minecraft/class_583;Lnet/minecraft/class_583;Lnet/minecraft/class_2960;Lnet/minecraft/class_4587;Lnet/minecraft/class_4597;ILnet/minecraft/class_1309;FFFFFFFFF)V",
        at = @At("HEAD"),
        cancellable = true
    )
    private static void skipFeatureRender(class_583 contextModel,
                                          class_583 model,
                                          class_2960 texture, class_4587 matrices,
                                          class_4597 vertexConsumers,
                                          int light, class_1309 entity,
                                          float limbAngle, float limbDistance,
                                          float tickDelta, float animationProgress,
                                          float headYaw, float headPitch,
                                          float red, float green, float blue,
                                          CallbackInfo ci) {
        if (!EntityOptiConfig.enableSmartLOD) {
            return;
        }
        
        if (entity instanceof class_1657) {
            return;
        }
        
        class_746 player = class_310.method_1551().field_1724;
        if (player == null) {
            return;
        }
        
        double distSq = entity.method_5858(player);
        // With 40 the bound is 1600. At 41 blocks (1681) the layer is skipped; at exactly 40 it
        // still draws.
        double maxSq = EntityOptiConfig.lodDistance * EntityOptiConfig.lodDistance;
        
        if (distSq > maxSq) {
            ci.cancel();
        }
    }
}
