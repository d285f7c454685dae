// Stand-in for the game's ServerPlayNetworkHandler: a packet sent is printed.
package net.minecraft;

public record class_3244(class_3222 player) {
    public void method_14364(Object packet) {
        player.method_37908().show("packet to player " + player.method_5628() + ": " + packet);
    }
}
