/*
 * Registers the mod's items under its namespace when the class loads, and defines the throwable
 * chug splash item. The build tools and guns stack to one, the two bullet kinds keep the default
 * stack size, and using a chug splash spawns a ChugSplashEntity on the server while the stack
 * shrinks on both sides.
 */
package com.example.fortnite;

import com.example.fortnite.entity.ChugSplashEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModItems {
    public static final class_1792 PENCIL = register("pencil", new class_1792(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 PICKAXE = register("pickaxe", new class_1792(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 BLUEPRINT = register("blueprint", new class_1792(new class_1792.class_1793().method_7889(1)));
    // A gun's magazine is kept in its stack's custom data, so guns do not stack.
    public static final class_1792 ASSAULT_RIFLE = register("assault_rifle", new class_1792(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 PUMP_SHOTGUN = register("pump_shotgun", new class_1792(new class_1792.class_1793().method_7889(1)));
    /**
     * Default settings, so bullets stack; GunTest gives 40 medium bullets and finds 10 left after
     * one 30-round reload.
     */
    public static final class_1792 MEDIUM_BULLET = register("medium_bullet", new class_1792(new class_1792.class_1793()));
    public static final class_1792 GUNPOWDER_BULLET = register("gunpowder_bullet", new class_1792(new class_1792.class_1793()));
    public static final class_1792 CHUG_SPLASH = register("chug_splash", new ChugSplashItem(new class_1792.class_1793()));

    /**
     * Returns the registered item, so each static field holds the same instance the registry does.
     */
    private static class_1792 register(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("fortnite", name), item);
    }

    /**
     * Calling it loads the class, which runs every registration in the field initializers above.
     */
    public static void register() {
    }

    /** Thrown on use: the server spawns the flying splash, and one is used up unless in creative. */
    private static class ChugSplashItem extends class_1792 {
        ChugSplashItem(class_1792.class_1793 settings) {
            super(settings);
        }

        /**
         * Runs on both sides: the entity is spawned only on the server, while the shrink below
         * runs on each side so both copies of the stack agree.
         */
        @Override
        public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
            class_1799 stack = user.method_5998(hand);
            if (!world.field_9236) {
                ChugSplashEntity splash = new ChugSplashEntity(world, user);
                // Gives the entity the thrown stack, which its item-based renderer draws.
                splash.method_16940(stack);
                // Aims along the user's pitch and yaw with speed 0.7 and divergence 1.0;
                // ChugSplashTest throws it looking 60 degrees down.
                splash.method_24919(user, user.method_36455(), user.method_36454(), 0.0f, 0.7f, 1.0f);
                world.method_8649(splash);
            }
            // Creative players keep the item; ChugSplashTest throws in creative and still finds
            // one in slot 0.
            if (!user.method_7337()) stack.method_7934(1);
            return class_1271.method_22427(stack);
        }
    }
}
