// Stand-in for the game's Registry: the block registry gives a block's id, an entry is named by its key.
package net.minecraft;

public record class_2378(String key) {
    public String method_10221(Object value) {
        return ((class_2680) value).id();
    }

    public String method_40290(String entryKey) {
        return entryKey;
    }
}
