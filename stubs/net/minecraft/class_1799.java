// Stand-in for Minecraft's ItemStack (intermediary class_1799): an item, a count and components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);

    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1792 item) { this(item, 1); }
    public class_1799(class_1792 item, int count) { this.item = item; this.count = count; }

    public boolean isEmpty() { return item == class_1802.field_8162 || count <= 0; }
    public class_1792 method_7909() { return isEmpty() ? class_1802.field_8162 : item; }
    public int method_7947() { return isEmpty() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public void method_7934(int amount) { if (this != field_8037) count -= amount; }
    public boolean method_31574(class_1792 item) { return method_7909() == item; }
    public boolean method_31573(class_6862<class_1792> tag) { return tag.contains(method_7909()); }

    public class_1799 method_7972() {
        if (isEmpty()) return field_8037;
        class_1799 copy = new class_1799(item, count);
        copy.components.putAll(components);
        return copy;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<? extends T> type) { return (T) components.get(type); }

    public <T> void method_57379(class_9331<? super T> type, T value) { components.put(type, value); }

    /**
     * Unlike the game's stack text, which shows only the count and item (so "0 air" when empty),
     * this says "empty" and lists component values.
     */
    @Override public String toString() {
        return isEmpty() ? "empty" : count + " " + item + (components.isEmpty() ? "" : " " + components.values());
    }
}
