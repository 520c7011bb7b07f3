// Stand-in for Minecraft's Items (intermediary class_1802): air first, then the vanilla items the mod names.
package net.minecraft;

public class class_1802 {
    /**
     * Registered first, air takes raw id 0; unlike the game, only the items listed here exist.
     */
    public static final class_1792 field_8162 = of("air");
    public static final class_1792 field_8118 = of("oak_planks"), field_8113 = of("spruce_planks"), field_8191 = of("birch_planks"),
            field_8842 = of("jungle_planks"), field_8651 = of("acacia_planks"), field_8404 = of("dark_oak_planks"), field_37507 = of("mangrove_planks"),
            field_42687 = of("cherry_planks"), field_40213 = of("bamboo_planks"), field_22031 = of("crimson_planks"), field_22032 = of("warped_planks");
    public static final class_1792 field_20390 = of("bricks"), field_20412 = of("cobblestone"), field_20391 = of("stone"),
            field_20407 = of("andesite"), field_20401 = of("diorite"), field_20394 = of("granite");
    public static final class_1792 field_8320 = of("oak_slab"), field_8212 = of("oak_stairs"), field_8663 = of("acacia_stairs");

    private static class_1792 of(String name) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", name), new class_1792(new class_1792.class_1793()));
    }
}
