// Stand-in for the game's ServerChunkManager: hands a packet to the world's players.
package net.minecraft;

public record class_3215(class_1937 world) {
    public void method_18751(class_1297 entity, Object packet) {
        for (class_1297 e : world.entities) if (e instanceof class_3222 player) player.field_13987.method_14364(packet);
    }
}
