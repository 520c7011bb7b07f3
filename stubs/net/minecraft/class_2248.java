// Stand-in for Minecraft's Block (intermediary class_2248): an id and a full-cube outline.
package net.minecraft;

import java.util.List;

public class class_2248 {
    private final String id;

    public class_2248(String id) { this.id = id; }

    public class_2680 method_9564() { return new class_2680(this, new java.util.TreeMap<>()); }

    /** The outline boxes of one of this block's states, at 0 0 0. */
    public List<class_238> boxes(class_2680 state) { return id.equals("minecraft:air") ? List.of() : List.of(new class_238(0, 0, 0, 1, 1, 1)); }

    @Override public String toString() { return id; }
}
