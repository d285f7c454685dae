/*
 * Makes method_6057 on class_1309 return true early when the instance is a class_1642 holding
 * field_8387 in method_6047, the type-8 item from initItem. The entity must also be a class_3222,
 * and method_5739 to it must be below 32. In every other case the original method runs.
 */
package com.example.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1642;
import net.minecraft.class_1802;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public class ZombieWallhackMixin {

    @Inject(method = "method_6057", at = @At("HEAD"), cancellable = true)
    private void allowPickaxeZombieWallhack(
        class_1297 entity,
        CallbackInfoReturnable<Boolean> cir
    ) {

        if (!((Object)this instanceof class_1642 zombie)) return;

        if (!zombie.method_6047().method_31574(class_1802.field_8387)) return;

        if (!(entity instanceof class_3222)) return;

        // At exactly 32 or more, the original check decides.
        if (zombie.method_5739(entity) < 32.0f) {
            cir.setReturnValue(true);
        }
    }
}
