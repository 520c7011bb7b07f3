// Stand-in for Minecraft's ItemTags (intermediary class_3489): the planks tag.
package net.minecraft;

import java.util.Set;

public class class_3489 {
    /**
     * Fixed here; Minecraft fills tags from data packs.
     */
    public static final class_6862<class_1792> field_15537 = new class_6862<>(Set.of("minecraft:oak_planks", "minecraft:spruce_planks",
            "minecraft:birch_planks", "minecraft:jungle_planks", "minecraft:acacia_planks", "minecraft:dark_oak_planks", "minecraft:mangrove_planks",
            "minecraft:cherry_planks", "minecraft:bamboo_planks", "minecraft:crimson_planks", "minecraft:warped_planks"));
}
