/*
 * Lets a zombie dig toward its target through blocks listed in ZombieModConfig. Each instance
 * holds the mining state for one zombie across tick calls. tick digs only when there is a target,
 * method_24828 or method_5799 holds, and either method_6357 is true on navigation or the zombie
 * has been stuck. It then plans a short queue of positions with updateBlockToMine, and
 * tickMineBlock adds damage on each call, shows break progress and breaks blocks in queue order.
 * stopMining resets everything whenever the conditions fail or the chosen block changes.
 */
package com.example.handler;

import com.example.config.ZombieModConfig;

import java.util.ArrayDeque;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1642;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_7924;

public class PickaxeHandler {

    /**
     * If more than this many world ticks pass between dig calls, the damage built up on the
     * current block is dropped.
     */
    private static final long MAX_IDLE_TICKS = 600;
    /**
     * Stuck means noMoveTicks, the field_6012 ticks spent near lastPos, exceeds this value.
     */
    private static final int NO_MOVE_THRESHOLD = 5;

    /**
     * Positions to break, in order; while mineTarget is set it equals the head, because
     * setMiningBlock drops unminable heads first.
     */
    private final ArrayDeque<class_2338> pillarToMine = new ArrayDeque<>();
    private class_2338 mineTarget = null;
    /**
     * Block state captured when the target is chosen; tick stops mining if the world state at that
     * spot no longer equals it.
     */
    private class_2680 mineBlockState = null;
    /**
     * Fraction of the current block broken; the block breaks at 1.0 or more.
     */
    private double digDamage = 0;
    private long lastDigTick = 0;
    private class_243 lastPos = null;
    private int lastPosTick = 0;
    private int noMoveTicks = 0;
    /**
     * Last overlay stage sent, with -1 meaning none, so method_8517 is called only when the stage
     * changes.
     */
    private int prevBreakProgress = -1;

    private final ZombieModConfig config;

    public PickaxeHandler(ZombieModConfig config) {
        this.config = config;
    }

    // Digs toward the target when the zombie has no path or is stuck.
    public void tick(class_1642 zombie, class_1937 world) {
        // Runs before the dig check so that noMoveTicks is current for this call.
        updateNoMoveTicks(zombie);

        class_1309 target = zombie.method_5968() instanceof class_1309 t ? t : null;

        boolean shouldDig = target != null
            && (zombie.method_24828() || zombie.method_5799())
            && (zombie.method_5942().method_6357() || noMoveTicks > NO_MOVE_THRESHOLD);

        if (!shouldDig) {
            stopMining(zombie, world);
            return;
        }

        if (mineTarget == null) {
            if (!updateBlockToMine(zombie, target, world)) return;
        }

        // Stops when something else has changed the block, or when the zombie is more than 36 by
        // method_5707 from the block's method_24953 point.
        if (!world.method_8320(mineTarget).equals(mineBlockState) ||
            zombie.method_5707(class_243.method_24953(mineTarget)) > 36.0) {
            stopMining(zombie, world);
            return;
        }

        tickMineBlock(zombie, world);
    }

    private boolean updateBlockToMine(class_1642 zombie, class_1309 target, class_1937 world) {
        // The only caller invokes this when mineTarget is null, so there is no overlay to clear
        // first.
        clearMiningState(zombie, world);

        // Measures from the middle of the zombie's block column instead of its exact position.
        double entPosX = Math.floor(zombie.method_23317()) + 0.5;
        double entPosZ = Math.floor(zombie.method_23321()) + 0.5;
        double vecX = target.method_23317() - entPosX;
        double vecY = target.method_5829().field_1322 - zombie.method_5829().field_1322;
        double vecZ = target.method_23321() - entPosZ;

        double angle = Math.atan2(vecZ, vecX);
        // Snaps the direction to the nearest multiple of 90 degrees so the scan moves exactly one
        // column. Example: dx 3 and dz 1 give about 18.4 degrees, which rounds to 0, so relX is 1
        // and relZ is 0.
        angle = Math.round(Math.toDegrees(angle) / 90.0) * 90.0;

        double relX = Math.cos(Math.toRadians(angle));
        double relZ = Math.sin(Math.toRadians(angle));

        double distHoriz = Math.sqrt(vecX * vecX + vecZ * vecZ);
        // Clamped to at least 1 so factor stays finite when the target is straight above or below.
        if (distHoriz < 1) distHoriz = 1;
        // Rise per horizontal block. Example: a target 3 lower and 5 away gives -0.6, which takes
        // the downward branch; values between -0.3 and 0.1 take the level branch.
        double factor = vecY / distHoriz;

        // Within one block horizontally, the scan stays in the zombie's own column.
        double scanX = distHoriz <= 1 ? entPosX : entPosX + relX;
        double scanZ = distHoriz <= 1 ? entPosZ : entPosZ + relZ;

        // Build list of blocks in front to consider mining
        class_2338 posFrontFeet = class_2338.method_49637(scanX, zombie.method_5829().field_1322, scanZ);
        class_2338 posFeetCheck = class_2338.method_49637(entPosX, zombie.method_5829().field_1322, entPosZ);

        pillarToMine.clear();

        // Downward: the front column at a method_10086(1) offset, at the feet, and at a
        // method_10087(1) offset, in that order.
        if (factor <= -0.3) {
            pillarToMine.add(posFrontFeet.method_10086(1));
            pillarToMine.add(posFrontFeet);
            pillarToMine.add(posFrontFeet.method_10087(1));
        } else if (factor >= 0.1) {
            // Upward: the position method_10086(2) from the zombie's own feet is preferred if
            // minable; otherwise three front positions at offsets 1 to 3.
            if (canMineBlock(world, posFeetCheck.method_10086(2))) {
                pillarToMine.add(posFeetCheck.method_10086(2));
            } else {
                pillarToMine.add(posFrontFeet.method_10086(1));
                pillarToMine.add(posFrontFeet.method_10086(2));
                pillarToMine.add(posFrontFeet.method_10086(3));
            }
        } else {
            pillarToMine.add(posFrontFeet.method_10086(1));
            pillarToMine.add(posFrontFeet);
        }

        // Fallback when nothing in the first choice is minable: the boolean from method_43056
        // picks either the zombie's own column or the level pair in front, giving a stuck zombie a
        // second option.
        if (!hasMineable(world)) {
            pillarToMine.clear();
            if (world.method_8409().method_43056()) {
                if (factor < 0) {
                    pillarToMine.add(posFeetCheck.method_10086(1));
                    pillarToMine.add(posFeetCheck);
                    pillarToMine.add(posFeetCheck.method_10087(1));
                } else {
                    if (canMineBlock(world, posFeetCheck.method_10086(2))) {
                        pillarToMine.add(posFeetCheck.method_10086(2));
                    } else {
                        pillarToMine.add(posFrontFeet.method_10086(1));
                        pillarToMine.add(posFrontFeet.method_10086(2));
                        pillarToMine.add(posFrontFeet.method_10086(3));
                    }
                }
            } else {
                pillarToMine.add(posFrontFeet.method_10086(1));
                pillarToMine.add(posFrontFeet);
            }

            // Returning false leaves mineTarget null, so tick exits now and plans again on its
            // next call.
            if (!hasMineable(world)) {
                pillarToMine.clear();
                return false;
            }
        }

        // setMiningBlock skips leading entries that cannot be mined, so mineTarget may end up as a
        // later entry or null.
        setMiningBlock(pillarToMine.peekFirst(), world);
        return mineTarget != null;
    }

    private void tickMineBlock(class_1642 zombie, class_1937 world) {
        // Drops entries that became unminable after planning; when one or no entries remain,
        // mining stops instead.
        while (mineTarget != null && !canMineBlock(world, mineTarget)) {
            if (pillarToMine.size() <= 1) {
                stopMining(zombie, world);
                return;
            }
            pillarToMine.removeFirst();
            setMiningBlock(pillarToMine.peekFirst(), world);
        }
        if (mineTarget == null) return;

        class_2680 state = world.method_8320(mineTarget);
        float hardness = state.method_26214(world, mineTarget);
        // A hardness of exactly 0 passes this check and makes the division below infinite, so such
        // a block breaks on its first call.
        if (hardness < 0) {
            stopMining(zombie, world);
            return;
        }

        long currentTick = world.method_8510();
        // lastDigTick is 0 only before any dig, so the first call never resets; lastDigTick
        // survives clearMiningState, so the gap is also measured across blocks.
        if (lastDigTick > 0 && (currentTick - lastDigTick) > MAX_IDLE_TICKS) {
            digDamage = 0;
        }
        lastDigTick = currentTick;

        // Takes hardness / digSpeed calls per block: hardness 1.5 at the default 0.015 needs 100 calls.
        digDamage += config.digSpeed / hardness;

        zombie.method_5988().method_20248(
            mineTarget.method_10263() + 0.5,
            mineTarget.method_10264() + 0.5,
            mineTarget.method_10260() + 0.5
        );

        // On every 10th world tick by method_8510, the zombie calls method_6104 with
        // class_1268.field_5808 and a sound from the block's method_26231 plays.
        if (currentTick % 10 == 0) {
            zombie.method_6104(class_1268.field_5808);
            world.method_8396(null, mineTarget,
                state.method_26231().method_10596(),
                class_3419.field_15251, 0.5f, 1.0f);
        }

        // Stage from 0 to 9. Example: digDamage 0.45 gives 4, and 1.0 or more is capped at 9.
        int progress = (int) Math.min(digDamage * 10.0, 9.0);
        if (progress != prevBreakProgress) {
            prevBreakProgress = progress;
            world.method_8517(zombie.method_5628(), mineTarget, progress);
        }

        // Breaking needs a class_3218; on other worlds, damage keeps building and nothing breaks.
        if (digDamage >= 1.0 && world instanceof class_3218 serverLevel) {
            world.method_8517(zombie.method_5628(), mineTarget, -1);
            serverLevel.method_8651(mineTarget, false, zombie);
            digDamage = 0;
            prevBreakProgress = -1;

            // Moves to the next queued position through setMiningBlock; when none is left the
            // state empties and tick plans again on its next call.
            if (pillarToMine.size() > 1) {
                pillarToMine.removeFirst();
                setMiningBlock(pillarToMine.peekFirst(), world);
            } else {
                pillarToMine.clear();
                mineTarget = null;
                mineBlockState = null;
            }
        }
    }

    /**
     * Polls the queue head rather than pos, so callers must pass the current head, as both call
     * sites do with peekFirst.
     */
    private void setMiningBlock(class_2338 pos, class_1937 world) {
        while (pos != null && !canMineBlock(world, pos)) {
            pillarToMine.pollFirst();
            pos = pillarToMine.peekFirst();
        }
        mineTarget = pos;
        mineBlockState = pos != null ? world.method_8320(pos) : null;
    }

    /**
     * Rejects null, method_26215, negative hardness, method_51176 and an empty method_26220 shape,
     * then requires the field_41254 registry id string to be listed by config.isBreakable.
     */
    private boolean canMineBlock(class_1937 world, class_2338 pos) {
        if (pos == null) return false;
        class_2680 state = world.method_8320(pos);

        if (state.method_26215()) return false;
        if (state.method_26214(world, pos) < 0) return false;
        if (state.method_51176()) return false;
        if (state.method_26220(world, pos).method_1110()) return false;

        String id = world.method_30349().method_30530(class_7924.field_41254)
            .method_10221(state.method_26204()).toString();
        return config.isBreakable(id);
    }

    private boolean hasMineable(class_1937 world) {
        for (class_2338 pos : pillarToMine) {
            if (canMineBlock(world, pos)) return true;
        }
        return false;
    }

    /**
     * Re-anchors when method_1025 from lastPos is 4.0 or more; otherwise noMoveTicks is the
     * field_6012 time since the anchor. Example: anchored at 100 and still near at 106 gives 6,
     * which is above the threshold of 5.
     */
    private void updateNoMoveTicks(class_1642 zombie) {
        class_243 currentPos = zombie.method_19538();
        if (lastPos == null || lastPos.method_1025(currentPos) >= 4.0) {
            lastPos = currentPos;
            lastPosTick = zombie.field_6012;
            noMoveTicks = 0;
        } else {
            noMoveTicks = zombie.field_6012 - lastPosTick;
        }
    }

    // Clears the break overlay and resets the mining state
    public void stopMining(class_1642 zombie, class_1937 world) {
        if (mineTarget != null) {
            world.method_8517(zombie.method_5628(), mineTarget, -1);
        }
        clearMiningState(zombie, world);
    }

    /**
     * Leaves lastDigTick and the movement anchor untouched, so idle-gap and stuck tracking carry
     * over across targets.
     */
    private void clearMiningState(class_1642 zombie, class_1937 world) {
        pillarToMine.clear();
        mineTarget = null;
        mineBlockState = null;
        digDamage = 0;
        prevBreakProgress = -1;
    }
}
