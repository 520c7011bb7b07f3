// Stand-in for Minecraft's RegistryKey (intermediary class_5321): a registry name and an id.
package net.minecraft;

public final class class_5321<T> {
    private final String registry;
    private final class_2960 value;

    public class_5321(String registry, class_2960 value) { this.registry = registry; this.value = value; }

    public class_2960 method_29177() { return value; }
    @Override public String toString() { return registry + "/" + value; }
    @Override public boolean equals(Object o) { return o instanceof class_5321<?> k && k.toString().equals(toString()); }
    @Override public int hashCode() { return toString().hashCode(); }
}
