// Stand-in for Minecraft's StairsBlock (intermediary class_2510): a bottom half and a back half on top.
package net.minecraft;

import java.util.List;

public class class_2510 extends class_2248 {
    public static final class_2769<class_2350> field_11571 = new class_2769<>("facing");
    public static final class_2769<class_2778> field_11565 = new class_2769<>("shape");

    public class_2510(String id) { super(id); }

    @Override public List<class_238> boxes(class_2680 state) {
        class_2350 f = state.get(field_11571);
        if (f == null) return super.boxes(state);
        // The shape property is never read, so outer and inner corners get the straight outline.
        double x1 = f == class_2350.field_11034 ? 0.5 : 0, x2 = f == class_2350.field_11039 ? 0.5 : 1;
        double z1 = f == class_2350.field_11035 ? 0.5 : 0, z2 = f == class_2350.field_11043 ? 0.5 : 1;
        return List.of(new class_238(0, 0, 0, 1, 0.5, 1), new class_238(x1, 0.5, z1, x2, 1, z2));
    }
}
