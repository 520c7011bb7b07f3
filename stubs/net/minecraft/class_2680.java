// Stand-in for Minecraft's BlockState (intermediary class_2680): a block and its property values.
package net.minecraft;

import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

public class class_2680 {
    private final class_2248 block;
    private final Map<String, Object> values;

    class_2680(class_2248 block, Map<String, Object> values) { this.block = block; this.values = values; }

    /**
     * This accepts any property, even one the block lacks, where the game throws. Each call builds
     * a new state, while the game hands back shared instances.
     */
    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        Map<String, Object> copy = new TreeMap<>(values);
        copy.put(property.toString(), value);
        return new class_2680(block, copy);
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T get(class_2769<T> property) { return (T) values.get(property.toString()); }

    public class_2248 method_26204() { return block; }
    public boolean method_26215() { return block == class_2246.field_10124; }
    public boolean method_45474() { return method_26215(); }
    public class_265 method_26218(class_1937 world, class_2338 pos) { return new class_265(block.boxes(this)); }

    @Override public boolean equals(Object o) { return o instanceof class_2680 s && s.block == block && s.values.equals(values); }
    @Override public int hashCode() { return block.hashCode() * 31 + values.hashCode(); }

    @Override public String toString() {
        return values.isEmpty() ? block.toString() : block + values.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining(",", "[", "]"));
    }
}
