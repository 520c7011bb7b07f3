package com.example.fortnite;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.class_141;
import net.minecraft.class_39;
import net.minecraft.class_44;
import net.minecraft.class_55;
import net.minecraft.class_5662;
import net.minecraft.class_77;

/** Dungeon and mineshaft chests hold the guns, their ammo and the chug splash. */
public class ModChestLoot {
    public static void register() {
        // The MODIFY callback runs for every loot table, so register must be called only once; a
        // second call would add the pool twice.
        LootTableEvents.MODIFY.register((key, tableBuilder, source, registries) -> {
            // Only the two chest keys tested here get the pool, added beside the tables' own
            // pools; ChugSplashTest rolls each table forty times to see every item.
            if (key.equals(class_39.field_356) || key.equals(class_39.field_472)) {
                // The pool rolls 1 to 3 times, and each roll picks by weight out of 2+2+3+5+5 =
                // 17, so a medium bullet stack, 10 to 30, comes up 5 times in 17.
                tableBuilder.method_336(class_55.method_347()
                        .method_352(class_5662.method_32462(1, 3))
                        .method_351(class_77.method_411(ModItems.ASSAULT_RIFLE).method_437(2))
                        .method_351(class_77.method_411(ModItems.PUMP_SHOTGUN).method_437(2))
                        .method_351(class_77.method_411(ModItems.CHUG_SPLASH).method_437(3))
                        .method_351(class_77.method_411(ModItems.MEDIUM_BULLET).method_437(5).method_438(class_141.method_621(class_5662.method_32462(10, 30))))
                        .method_351(class_77.method_411(ModItems.GUNPOWDER_BULLET).method_437(5).method_438(class_141.method_621(class_5662.method_32462(3, 10)))));
            }
        });
    }
}
