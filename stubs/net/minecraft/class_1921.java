// Stand-in for Minecraft's RenderLayer (intermediary class_1921).
package net.minecraft;

public class class_1921 {
    public static class_1921 method_23594() { return new class_1921(); }
}
