// Stand-in for Minecraft's SlabBlock (intermediary class_2482): a bottom slab is the lower half.
package net.minecraft;

import java.util.List;

public class class_2482 extends class_2248 {
    public static final class_2769<class_2771> field_11501 = new class_2769<>("type");

    public class_2482(String id) { super(id); }

    @Override public List<class_238> boxes(class_2680 state) {
        return state.get(field_11501) == class_2771.field_12681 ? List.of(new class_238(0, 0, 0, 1, 0.5, 1)) : super.boxes(state);
    }
}
