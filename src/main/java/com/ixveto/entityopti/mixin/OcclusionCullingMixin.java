/*
 * Hooks the same render check as the distance cut and returns false for non-player entities that
 * VisibilityTracker reports as hidden behind blocks. A missing player or a near entity counts as
 * visible there.
 */
package com.ixveto.entityopti.mixin;

import com.ixveto.entityopti.EntityOptiConfig;
import com.ixveto.entityopti.VisibilityTracker;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_4604;
import net.minecraft.class_897;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 2. Проверяем видимость через райкасты
 */
@Mixin(class_897.class)
public class OcclusionCullingMixin {
    
    @Inject(method = "method_3933", at = @At("HEAD"), cancellable = true)
    private void occlusionCulling(class_1297 entity, class_4604 frustum, double x, double y, double z,
                                  CallbackInfoReturnable<Boolean> cir) {
        if (!EntityOptiConfig.enableOcclusionCulling) {
            return;
        }
        
        // Не трогаем игроков
        if (entity instanceof class_1657) {
            return;
        }
        
        // Проверяем видимость
        if (!VisibilityTracker.isVisible(entity)) {
            cir.setReturnValue(false);
        }
    }
}
