// Stand-in for the game's StatusEffectInstance; an effect is named by its id.
package net.minecraft;

public record class_1293(String effect, int duration, int amplifier) {
    public class_1293(String effect, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this(effect, duration, amplifier);
    }
}
