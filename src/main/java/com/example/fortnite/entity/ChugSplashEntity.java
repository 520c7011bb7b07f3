/*
 * Thrown-item entity that, on hitting anything, heals the living entities near it, shows particles
 * and plays a sound, then removes itself, all on the server.
 */
package com.example.fortnite.entity;

import com.example.fortnite.ModEntities;
import com.example.fortnite.ModItems;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_239;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3857;

/** The thrown chug splash: where it lands, it heals the living entities around it and is gone. */
public class ChugSplashEntity extends class_3857 {
    /**
     * Matches the factory shape ModEntities registers, so the entity type uses it to create
     * instances.
     */
    public ChugSplashEntity(class_1299<? extends ChugSplashEntity> type, class_1937 world) {
        super(type, world);
    }

    /**
     * Used by the item's throw, with the thrower as owner.
     */
    public ChugSplashEntity(class_1937 world, class_1309 owner) {
        super(ModEntities.CHUG_SPLASH, owner, world);
    }

    /**
     * The item shown before a stack is set; ChugSplashItem sets the thrown stack anyway.
     */
    @Override
    protected class_1792 method_16942() {
        return ModItems.CHUG_SPLASH;
    }

    /**
     * Runs the base collision handling first, then the splash.
     */
    @Override
    protected void method_7488(class_239 hitResult) {
        super.method_7488(hitResult);
        // Healing, effects and removal happen only on the server.
        if (!method_37908().field_9236) {
            // Searches the entity's box grown by 4 blocks each way and heals every match by 8;
            // healing stops at max health, so ChugSplashTest's zombie goes from 18 to 20.
            for (class_1309 living : method_37908().method_8390(class_1309.class, method_5829().method_1014(4.0), class_1309::method_5863)) {
                living.method_6025(8.0f);
            }
            ((class_3218) method_37908()).method_14199(class_2398.field_11202, method_23317(), method_23318(), method_23321(), 30, 1.0, 0.5, 1.0, 0.1);
            method_37908().method_43128(null, method_23317(), method_23318(), method_23321(), class_3417.field_14839, class_3419.field_15254, 1.0f, 1.0f);
            // Removed after its first hit, so it heals once.
            method_31472();
        }
    }
}
