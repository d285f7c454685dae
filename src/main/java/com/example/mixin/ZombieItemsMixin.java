/*
 * Adds item behaviour to each class_1642 through Mixin injections. On its first tick where
 * field_9236 is false, a zombie rolls against config.zombieItemSpawnChance. If the roll passes, it
 * picks itemType 0 to 11 and equips matching gear, while -1 means no behaviour. Later ticks
 * dispatch on itemType to the handler classes, mostly gated to every tenth field_6012 value and
 * actionCooldown, and spent potions reset itemType to -1. The init flag and itemType round-trip
 * through class_2487 tags, so reloaded zombies skip the roll, and config and pickaxeHandler are
 * rebuilt lazily.
 */
package com.example.mixin;

import com.example.config.ZombieModConfig;
import com.example.handler.AnvilHandler;
import com.example.handler.BannerHandler;
import com.example.handler.BomberHandler;
import com.example.handler.FishingRodHandler;
import com.example.handler.FlamethrowerHandler;
import com.example.handler.PickaxeHandler;
import com.example.handler.PotionHandler;
import com.example.handler.ShieldHandler;

import java.io.File;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1642;
import net.minecraft.class_1767;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_7446;
import net.minecraft.class_7924;
import net.minecraft.class_9307;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1642.class)
public class ZombieItemsMixin {

    /**
     * Set before the roll or by a loaded tag, so the roll runs at most once per instance.
     */
    private boolean  initialized      = false;
    private ZombieModConfig config;
    /**
     * -1 means no behaviour; 0 to 11 match the cases in initItem and onTick.
     */
    private int      itemType         = -1;
    /**
     * Measured in ticks but decremented by 10 on each tenth-tick pass; only the fishing rod case
     * sets it.
     */
    private int      actionCooldown   = 0;
    private PickaxeHandler pickaxeHandler;
    /**
     * Owned by BomberHandler, whose return is stored back each tick.
     */
    private int      explodeTimer     = -1;
    private int      shieldBlockCooldown = 0;
    private int      shieldAnimTicks     = 0;
    private boolean  shieldActive        = false;
    /**
     * Threaded through BannerHandler.tick, which returns the next state and timer.
     */
    private BannerHandler.State bannerState = BannerHandler.State.IDLE;
    private int bannerTimer = 0;

    private static final float BOSS_AXE_CHANCE = 0.5f;
    /**
     * Bound for method_43048, giving indices 0 to 11, one per initItem case.
     */
    private static final int   TOTAL_ITEMS = 12;

    private static final String NBT_KEY         = "ZombieModType";
    private static final String NBT_INITIALIZED = "ZombieModInit";

    @Inject(method = "method_5652", at = @At("TAIL"))
    private void onSave(class_2487 tag, CallbackInfo ci) {
        // Written even when itemType is -1, so a zombie that failed the roll stays itemless after
        // reload.
        tag.method_10556(NBT_INITIALIZED, true);
        tag.method_10569(NBT_KEY, itemType);
    }

    @Inject(method = "method_5749", at = @At("TAIL"))
    private void onLoad(class_2487 tag, CallbackInfo ci) {
        if (tag.method_10545(NBT_INITIALIZED)) {
            initialized = true;
            itemType    = tag.method_10550(NBT_KEY);
            // Only type 10 needs a flag restored; the shield counters start at 0 after a load.
            if (itemType == 10) {
                shieldActive = true;
            }
        }
    }

    @Inject(method = "method_5773", at = @At("TAIL"))
    private void onTick(CallbackInfo ci) {
        class_1642 zombie = (class_1642)(Object)this;
        class_1937 world  = zombie.method_37908();
        if (world.field_9236) return;

        // Loaded zombies already have initialized set and so never reach initItem.
        if (!initialized) {
            initialized = true;
            config          = ZombieModConfig.getInstance(new File("config"));
            pickaxeHandler  = new PickaxeHandler(config);
            initItem(zombie, world);
        }

        // Zombies marked initialized by onLoad skip the block above, so their config and
        // pickaxeHandler are created here.
        if (config == null) {
            config         = ZombieModConfig.getInstance(new File("config"));
            pickaxeHandler = new PickaxeHandler(config);
        }

        if (itemType == -1) return;

        // The bomber runs every tick, ignoring the tenth-tick gate and actionCooldown.
        if (itemType == 9) {
            explodeTimer = BomberHandler.tick(zombie, world, explodeTimer);
            return;
        }

        // The shield counters drop every tick and then fall through; type 10 has no switch case,
        // so the rest ends in default.
        if (itemType == 10) {
            if (shieldBlockCooldown > 0) shieldBlockCooldown--;
            if (shieldAnimTicks > 0) {
                shieldAnimTicks--;
                if (shieldAnimTicks == 0) zombie.method_6021();
            }
        }

        if (itemType == 8) {
            // The pickaxe acts on even field_6012 values and bypasses the cooldown.
            if (zombie.field_6012 % 2 == 0) pickaxeHandler.tick(zombie, world);
            return;
        }

        // Type 11 acts only through onDoHurtTarget.
        if (itemType == 11) return;

        // Everything below runs on field_6012 values 0, 10, 20 and so on.
        if (zombie.field_6012 % 10 != 0) return;

        // A cooldown of 25 goes 15, 5, then is clamped to 0, consuming three passes; the fourth
        // pass acts.
        if (actionCooldown > 0) {
            actionCooldown -= 10;
            if (actionCooldown < 0) actionCooldown = 0;
            return;
        }

        if (itemType == 5) {
            BannerHandler.Result r = BannerHandler.tick(zombie, world, bannerState, bannerTimer);
            bannerState = r.state();
            bannerTimer = r.timer();
            // 40 is a multiple of 10, so buffs apply on every fourth pass, e.g. at 40 and 80.
            if (zombie.field_6012 % 40 == 0) BannerHandler.applyBuffs(zombie, world, config.bannerRadius);
            return;
        }

        // Type 6 works through onDoHurtTarget; type 7 has no tick action.
        if (itemType == 6 || itemType == 7) return;
        // Healing needs no target, so it is checked before the target lookup.
        if (itemType == 2) {
            if (PotionHandler.handleHeal(zombie, world)) itemType = -1;
            return;
        }

        // A null or non-class_1309 result from method_5968 fails instanceof and ends the tick.
        if (!(zombie.method_5968() instanceof class_1309 target)) return;

        switch (itemType) {
            case 0  -> actionCooldown = FishingRodHandler.handle(zombie, target, world);
            // A false return keeps the potion for the next tenth-tick pass; a true return sets -1
            // and stops all behaviour.
            case 1  -> { if (PotionHandler.handleSpeed(zombie, target, world))    itemType = -1; }
            case 3  -> { if (PotionHandler.handleStrength(zombie, target, world)) itemType = -1; }
            case 4  -> { if (PotionHandler.handleInvis(zombie, target, world))    itemType = -1; }
            default -> {}
        }
    }

    @Inject(method = "method_5643", at = @At("HEAD"), cancellable = true)
    private void onHurt(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // Only a type-10 zombie with shieldActive can block.
        if (itemType != 10 || !shieldActive) return;
        class_1642 zombie = (class_1642)(Object)this;
        if (ShieldHandler.tryBlock(zombie, source, shieldBlockCooldown)) {
            // On this cancellable HEAD injection, setting a return value skips the body of
            // method_5643 and makes it return false.
            cir.setReturnValue(false);
            shieldBlockCooldown = ShieldHandler.BLOCK_COOLDOWN;
            shieldAnimTicks     = ShieldHandler.ANIM_TICKS;
        }
    }

    @Inject(method = "method_6121", at = @At("TAIL"))
    private void onDoHurtTarget(class_1297 target, CallbackInfoReturnable<Boolean> cir) {
        class_1642 zombie = (class_1642)(Object)this;
        if (zombie.method_37908().field_9236) return;

        // Runs at TAIL after the original method and ignores its return value.
        if (target instanceof class_1309 living) {
            if (itemType == 11) FlamethrowerHandler.onHit(zombie, living, zombie.method_37908());
            if (itemType == 6)  AnvilHandler.onHit(zombie, living, zombie.method_37908());
        }
    }

    private void initItem(class_1642 z, class_1937 world) {
        // A draw at or above the chance leaves itemType at -1, e.g. a draw of 0.3 against a chance
        // of 0.25.
        if (world.method_8409().method_43057() >= config.zombieItemSpawnChance) return;

        itemType = world.method_8409().method_43048(TOTAL_ITEMS);

        switch (itemType) {
            case 0  -> z.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8378));
            case 1  -> z.method_5673(class_1304.field_6173, class_1844.method_57400(class_1802.field_8574, class_1847.field_9005));
            case 2  -> z.method_5673(class_1304.field_6173, class_1844.method_57400(class_1802.field_8574, class_1847.field_8963));
            case 3  -> z.method_5673(class_1304.field_6173, class_1844.method_57400(class_1802.field_8574, class_1847.field_8978));
            case 4  -> z.method_5673(class_1304.field_6173, class_1844.method_57400(class_1802.field_8574, class_1847.field_8997));
            case 5  -> {
                class_1799 banner = new class_1799(class_1802.field_8295);
                // The single pattern comes from the world's class_7924.field_41252 registry entry
                // class_7446.field_39147, colored class_1767.field_7963.
                class_9307 patterns = new class_9307.class_3750()
                        .method_16376(world.method_30349().method_30530(class_7924.field_41252).method_40290(class_7446.field_39147), class_1767.field_7963)
                        .method_57573();
                banner.method_57379(class_9334.field_49619, patterns);
                // The banner goes in field_6169; a second roll below BOSS_AXE_CHANCE also puts a
                // field_8062 in field_6173.
                z.method_5673(class_1304.field_6169, banner);
                if (world.method_8409().method_43057() < BOSS_AXE_CHANCE)
                    z.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8062));
            }
            case 6  -> {
                z.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8427));
                // Duration is Integer.MAX_VALUE with level 2, unlike the 200 and 400 used by
                // PotionHandler.
                z.method_6092(new class_1293(class_1294.field_5910, Integer.MAX_VALUE, 2, false, false));
            }
            case 7  -> z.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8062));
            case 8  -> z.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8387));
            case 9  -> z.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8626));
            case 10 -> {
                z.method_5673(class_1304.field_6171, new class_1799(class_1802.field_8255));
                z.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8528));
                // onHurt checks this flag, and onLoad restores it for saved type 10.
                shieldActive = true;
            }
            case 11 -> z.method_5673(class_1304.field_6173, class_1802.field_8810.method_7854());
        }
    }
}
