// Stand-in for the game's BlockSoundGroup: only its hit sound.
package net.minecraft;

public record class_2498(String hitSound) {
    public String method_10596() {
        return hitSound;
    }
}
