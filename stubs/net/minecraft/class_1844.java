// Stand-in for the game's PotionContentsComponent.
package net.minecraft;

public class class_1844 {
    public static class_1799 method_57400(class_1792 item, String potion) {
        class_1799 stack = new class_1799(item);
        stack.method_57379("potion_contents", potion);
        return stack;
    }
}
