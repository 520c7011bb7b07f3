// Stand-in for Minecraft's GameRenderer (intermediary class_757).
package net.minecraft;

public class class_757 {
    public final class_759 field_4012 = new class_759();

    public static Object method_34540() { return "position_color"; }
}
