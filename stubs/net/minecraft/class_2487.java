// Stand-in for Minecraft's NbtCompound (intermediary class_2487): named int values.
package net.minecraft;

import java.util.TreeMap;

public class class_2487 {
    private final TreeMap<String, Integer> values = new TreeMap<>();

    public class_2487 copy() { class_2487 c = new class_2487(); c.values.putAll(values); return c; }
    public class_2487 method_10543(class_2487 other) { values.putAll(other.values); return this; }
    public void method_10569(String key, int value) { values.put(key, value); }
    public boolean method_10545(String key) { return values.containsKey(key); }
    public int method_10550(String key) { return values.getOrDefault(key, 0); }

    /**
     * This prints as key=value, not in the game's key:value text form.
     */
    @Override public String toString() { return values.toString(); }
}
