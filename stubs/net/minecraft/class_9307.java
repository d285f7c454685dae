// Stand-in for the game's BannerPatternsComponent: its layers of pattern and colour.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public record class_9307(List<String> layers) {
    public static class class_3750 {
        private final List<String> layers = new ArrayList<>();

        public class_3750 method_16376(String pattern, class_1767 color) {
            layers.add(pattern + " " + color);
            return this;
        }

        public class_9307 method_57573() {
            return new class_9307(layers);
        }
    }
}
