// Stand-in for Minecraft's BufferBuilderStorage (intermediary class_4599).
package net.minecraft;

public class class_4599 {
    public class_4597 method_23000() { return layer -> new class_287(); }
}
