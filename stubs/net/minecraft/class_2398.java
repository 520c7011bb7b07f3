// Stand-in for Minecraft's ParticleTypes (intermediary class_2398): the particles the mod shows.
package net.minecraft;

public class class_2398 {
    public static final class_2396<class_2388> field_11217 = new class_2396<>("block");
    public static final class_2400 field_11251 = new class_2400("smoke"), field_11237 = new class_2400("large_smoke"), field_11248 = new class_2400("crit"),
            field_11205 = new class_2400("enchanted_hit"), field_11209 = new class_2400("damage_indicator"), field_11240 = new class_2400("flame"),
            field_11202 = new class_2400("splash");
}
