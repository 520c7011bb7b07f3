// Stand-in for Minecraft's UniformLootNumberProvider (intermediary class_5662).
package net.minecraft;

public class class_5662 {
    public static class_5658 method_32462(float min, float max) { return random -> Math.round(min + random.method_43057() * (max - min)); }
}
