// Stand-in for the game's World: blocks by position, the entities it holds, time and a seeded random.
// What a player would see or hear is printed as one line and does no more.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class class_1937 {
    public final boolean field_9236;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final List<class_1297> entities = new ArrayList<>();
    /**
     * Fixed seed 0, so every run gives the same random sequence, unlike a game world's random.
     */
    private final class_5819 random = new class_5819(0);
    private long time;

    protected class_1937(boolean isClient) {
        field_9236 = isClient;
    }

    public enum class_7867 { field_40890 }

    public void show(String what) {
        System.out.println("[tick " + time + "] " + what);
    }

    public void setBlock(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2680.AIR);
    }

    /**
     * Ignores drop and breaker, so nothing drops, unlike the game's World, which drops the block's
     * items when drop is true.
     */
    public boolean method_8651(class_2338 pos, boolean drop, class_1297 breaker) {
        show("block " + method_8320(pos).id() + " at " + pos + " broken");
        return blocks.remove(pos) != null;
    }

    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }

    public void tick() {
        for (class_1297 e : List.copyOf(entities)) if (!e.removed) e.method_5773();
        entities.removeIf(e -> e.removed);
        time++;
    }

    public long method_8510() {
        return time;
    }

    public class_5819 method_8409() {
        return random;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : entities)
            if (type.isInstance(e) && e.method_5829().intersects(box) && filter.test(type.cast(e))) found.add(type.cast(e));
        return found;
    }

    public class_5455 method_30349() {
        return new class_5455();
    }

    public Object method_8404(class_2338 pos) {
        return "normal";
    }

    public void method_8396(Object player, class_2338 pos, String sound, class_3419 category, float volume, float pitch) {
        show("sound " + sound + " at " + pos);
    }

    public void method_43128(Object player, double x, double y, double z, String sound, class_3419 category, float volume, float pitch) {
        show("sound " + sound + " at " + new class_243(x, y, z));
    }

    public void method_60511(Object player, double x, double y, double z, String sound, class_3419 category, float volume, float pitch) {
        method_43128(player, x, y, z, sound, category, volume, pitch);
    }

    public void method_8406(String particle, double x, double y, double z, double vx, double vy, double vz) {
        show("particle " + particle + " at " + new class_243(x, y, z));
    }

    /**
     * Only prints: unlike the game's World, no blocks break and no entities are hurt.
     */
    public void method_8437(class_1297 source, double x, double y, double z, float power, class_7867 type) {
        show("explosion of power " + power + " at " + new class_243(x, y, z));
    }

    public void method_8517(int entityId, class_2338 pos, int stage) {
        show("block at " + pos + (stage < 0 ? " uncracked" : " cracked to stage " + stage));
    }
}
