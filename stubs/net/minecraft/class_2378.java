// Stand-in for Minecraft's Registry (intermediary class_2378): ids and raw ids in registration order.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_2378<T> {
    private final List<T> byRawId = new ArrayList<>();
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new java.util.IdentityHashMap<>();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        if (registry.byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id);
        registry.byRawId.add(value);
        registry.byId.put(id, value);
        registry.ids.put(value, id);
        return value;
    }

    /** The entry at a raw id; the first entry (the default) when there is none. */
    public T method_10200(int rawId) { return rawId >= 0 && rawId < byRawId.size() ? byRawId.get(rawId) : byRawId.get(0); }

    public int method_10206(T value) { return byRawId.indexOf(value); }

    public T get(class_2960 id) { return byId.get(id); }

    public class_2960 getId(T value) { return ids.get(value); }

    public Map<class_2960, T> entries() { return byId; }
}
