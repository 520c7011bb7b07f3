// Stand-in for Minecraft's BufferBuilder (intermediary class_287): counts vertices and keeps the last colour.
package net.minecraft;

import org.joml.Matrix4f;

public class class_287 implements class_4588 {
    int vertices;
    String color = "";

    @Override public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) { vertices++; return this; }

    @Override public class_4588 method_22915(float r, float g, float b, float a) { color = String.format("rgba(%.1f, %.1f, %.1f, %.2f)", r, g, b, a); return this; }

    public class_9801 method_60800() { return new class_9801(vertices / 4, color); }
}
