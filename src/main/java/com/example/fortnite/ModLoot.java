/*
 * Adds one bullet pool to the zombie and skeleton loot tables, on top of their usual drops.
 */
package com.example.fortnite;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.class_1299;
import net.minecraft.class_141;
import net.minecraft.class_44;
import net.minecraft.class_55;
import net.minecraft.class_5662;
import net.minecraft.class_77;

/** Zombies and skeletons drop bullets. */
public class ModLoot {
    public static void register() {
        LootTableEvents.MODIFY.register((key, tableBuilder, source, registries) -> {
            // Entity loot keys come from the entity types themselves, so only these two mobs
            // match; every other table passes through untouched.
            if (key.equals(class_1299.field_6051.method_16351()) || key.equals(class_1299.field_6137.method_16351())) {
                // Exactly one roll: weights 3 to 1 give a medium bullet stack of 2 to 6 three
                // times in four, otherwise 1 to 3 gunpowder bullets.
                tableBuilder.method_336(class_55.method_347()
                        .method_352(class_44.method_32448(1))
                        .method_351(class_77.method_411(ModItems.MEDIUM_BULLET).method_437(3).method_438(class_141.method_621(class_5662.method_32462(2, 6))))
                        .method_351(class_77.method_411(ModItems.GUNPOWDER_BULLET).method_437(1).method_438(class_141.method_621(class_5662.method_32462(1, 3)))));
            }
        });
    }
}
