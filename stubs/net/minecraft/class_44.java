// Stand-in for Minecraft's ConstantLootNumberProvider (intermediary class_44).
package net.minecraft;

public class class_44 {
    public static class_5658 method_32448(float value) { return random -> Math.round(value); }
}
