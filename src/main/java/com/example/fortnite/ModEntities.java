/*
 * Registers the chug splash entity type when the class loads, as a 0.25 by 0.25 entity built
 * through ChugSplashEntity's (type, world) constructor.
 */
package com.example.fortnite;

import com.example.fortnite.entity.ChugSplashEntity;

import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModEntities {
    public static final class_1299<ChugSplashEntity> CHUG_SPLASH = class_2378.method_10230(class_7923.field_41177,
            class_2960.method_60655("fortnite", "chug_splash"),
            class_1299.class_1300.<ChugSplashEntity>method_5903(ChugSplashEntity::new, class_1311.field_17715).method_17687(0.25f, 0.25f).method_5905("chug_splash"));

    /**
     * Calling it forces class loading, which runs the static registration above; the body does
     * nothing else.
     */
    public static void register() {
    }
}
