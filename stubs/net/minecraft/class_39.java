// Stand-in for Minecraft's LootTables (intermediary class_39): the chest tables the stand-in knows.
package net.minecraft;

public class class_39 {
    public static final class_5321<class_52> field_356 = new class_5321<>("loot_table", class_2960.parse("chests/simple_dungeon"));
    public static final class_5321<class_52> field_472 = new class_5321<>("loot_table", class_2960.parse("chests/abandoned_mineshaft"));
}
