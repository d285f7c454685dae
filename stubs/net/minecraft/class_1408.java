// Stand-in for the game's EntityNavigation: no pathfinding, so always idle.
package net.minecraft;

public class class_1408 {
    public boolean method_6357() {
        return true;
    }

    public void method_6340() {}
}
