// Stand-in for Minecraft's BuiltBuffer (intermediary class_9801).
package net.minecraft;

public record class_9801(int quads, String color) { }
