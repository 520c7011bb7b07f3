// Stand-in for Minecraft's StairShape (intermediary class_2778).
package net.minecraft;

public enum class_2778 {
    field_12710, field_12708;

    @Override public String toString() { return this == field_12710 ? "straight" : "outer_left"; }
}
