// Stand-in for Minecraft's PlayerInventory (intermediary class_1661): 36 main slots, then the offhand as slot 36.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1661 {
    public final List<class_1799> main = new ArrayList<>(Collections.nCopies(36, class_1799.field_8037));
    public final List<class_1799> field_7544 = new ArrayList<>(List.of(class_1799.field_8037));
    public int field_7545;

    public int method_5439() { return 37; }
    public class_1799 method_5438(int slot) { class_1799 s = slot == 36 ? field_7544.get(0) : main.get(slot); return s.isEmpty() ? class_1799.field_8037 : s; }
    public void method_5447(int slot, class_1799 stack) { if (slot == 36) field_7544.set(0, stack); else main.set(slot, stack); }
    public void method_5431() { }

    /** Adds to matching stacks up to their limit, then to empty main slots; returns what did not fit. */
    public int insert(class_1792 item, int count) {
        for (int pass = 0; pass < 2 && count > 0; pass++) {
            for (int i = 0; i < 36 && count > 0; i++) {
                class_1799 s = main.get(i);
                if (pass == 0 ? !s.method_31574(item) : !s.isEmpty()) continue;
                if (pass == 1) main.set(i, s = new class_1799(item, 0));
                int add = Math.min(count, item.getMaxCount() - s.method_7947());
                s.setCount(s.method_7947() + add);
                count -= add;
            }
        }
        return count;
    }
}
