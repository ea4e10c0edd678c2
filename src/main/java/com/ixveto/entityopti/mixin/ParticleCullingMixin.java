/*
 * Stops particle creation when the spawn point is farther than particleDistance from the client
 * player, by returning null from the hooked particle-adding method before it builds anything. With
 * the option off or no player, it does nothing.
 */
package com.ixveto.entityopti.mixin;

import com.ixveto.entityopti.EntityOptiConfig;

import net.minecraft.class_2394;
import net.minecraft.class_310;
import net.minecraft.class_702;
import net.minecraft.class_703;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 5. Частицы! Гасим частицы дальше particleDistance блоков
 */
@Mixin(class_702.class)
public class ParticleCullingMixin {
    
    @Inject(
        method = "method_3056(Lnet/minecraft/class_2394;DDDDDD)Lnet/minecraft/class_703;",
        at = @At("HEAD"),
        cancellable = true
    )
    private void reduceParticles(class_2394 parameters, double x, double y, double z,
                                 double velocityX, double velocityY, double velocityZ,
                                 CallbackInfoReturnable<class_703> cir) {
        if (!EntityOptiConfig.enableParticleReduction) {
            return;
        }
        
        class_746 player = class_310.method_1551().field_1724;
        if (player == null) {
            return;
        }
        
        // Расстояние до частицы
        double dx = player.method_23317() - x;
        double dy = player.method_23318() - y;
        double dz = player.method_23321() - z;
        // Squared straight-line distance from the player's position, not from eye height; it is
        // compared with the squared limit, so no root is needed.
        double distSq = dx * dx + dy * dy + dz * dz;
        
        double maxSq = EntityOptiConfig.particleDistance * EntityOptiConfig.particleDistance;
        
        // Слишком далеко - частицу не создаём
        if (distSq > maxSq) {
            cir.setReturnValue(null);
        }
    }
}
