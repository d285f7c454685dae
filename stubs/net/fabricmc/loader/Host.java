// Stand-in for the host: does Fabric Loader's and the game server's part and no more. It creates each main
// entrypoint that fabric.mod.json lists and calls onInitialize, then ticks a stand-in server world with a
// stone floor, a stone wall, one player and zombies around it. The stand-in has no AI: the host sets each
// zombie's target, and a zombie within reach of the player attacks it once a second.
// Arguments: the number of zombies (default 10) and of ticks (default 600).
package net.fabricmc.loader;

import com.google.gson.JsonElement;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1304;
import net.minecraft.class_1642;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class Host {
    public static void main(String[] args) throws Exception {
        int count = args.length > 0 ? Integer.parseInt(args[0]) : 10;
        int ticks = args.length > 1 ? Integer.parseInt(args[1]) : 600;
        // Only plain class-name entries are read; Fabric Loader also accepts objects with an
        // adapter and a value, which getAsString rejects here.
        for (JsonElement entry : MixinWeaver.read("fabric.mod.json").getAsJsonObject("entrypoints").getAsJsonArray("main"))
            ((ModInitializer) Class.forName(entry.getAsString()).getConstructor().newInstance()).onInitialize();
        // The loader makes the config folder that mods write their settings to.
        new File("config").mkdirs();

        class_3218 world = new class_3218();
        class_2680 stone = new class_2680("minecraft:stone", 1.5f, false);
        for (int x = -16; x <= 16; x++) {
            for (int z = -16; z <= 16; z++) world.setBlock(new class_2338(x, -1, z), stone);
            world.setBlock(new class_2338(x, 0, -3), stone);
            world.setBlock(new class_2338(x, 1, -3), stone);
        }
        class_3222 player = new class_3222(world);
        player.method_5808(0.5, 0, 0.5, 0, 0);
        world.method_8649(player);
        List<class_1642> zombies = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            class_1642 zombie = new class_1642(world);
            double angle = Math.PI * 2 * i / count, distance = 2 + i % 10;
            zombie.method_5808(0.5 + Math.cos(angle) * distance, 0, 0.5 + Math.sin(angle) * distance, 0, 0);
            zombie.setTarget(player);
            world.method_8649(zombie);
            zombies.add(zombie);
        }

        for (int t = 0; t < ticks; t++) {
            world.tick();
            for (class_1642 zombie : zombies)
                if (!zombie.removed && t % 20 == 0 && zombie.method_5739(player) < 3.5) zombie.method_6121(player);
        }

        for (class_1642 zombie : zombies)
            System.out.println("zombie " + zombie.method_5628() + ": main hand " + zombie.method_6118(class_1304.field_6173)
                + ", offhand " + zombie.method_6118(class_1304.field_6171) + ", head " + zombie.method_6118(class_1304.field_6169)
                + (zombie.removed ? ", gone from the world" : ", in the world"));
        System.out.println("player: health " + player.method_6032() + ", fire ticks " + player.fireTicks
            + ", effects " + player.effects.values());
    }
}
