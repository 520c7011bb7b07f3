/*
 * Checks the chug splash from throw and drawing to heal and item use, and rolls the mob and chest
 * loot tables for the items ModLoot and ModChestLoot add.
 */
package com.example.fortnite;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ChugSplashTest {
    @BeforeAll
    static void boot() {
        Play.boot(null);
    }

    @Test
    void theThrownSplashIsDrawnAndHealsWhereItLandsUsingOneUp() {
        // Two punches 20 ticks apart, 1 damage each, bring the zombie to 18 health, so the 8-point
        // heal shows the cap at 20.
        Play.run("spawn zombie 0.5 64 2.5", "tick", "attack", "tick 20", "attack", "give fortnite:chug_splash 2", "look 0 60");
        assertTrue(Play.run("use").contains("spawned #4 fortnite:chug_splash"));
        assertTrue(Play.run("tick", "render").contains("item fortnite:chug_splash drawn for #4"));
        String landed = Play.run("tick 40");
        assertTrue(landed.contains("#3 minecraft:zombie healed, health 18.00 -> 20.00") && landed.contains("sound entity.splash_potion.break"), landed);
        // Two were given and one thrown.
        assertTrue(Play.run("inv").contains("slot 0: 1 fortnite:chug_splash"));
        Play.run("creative on", "use", "tick");
        assertTrue(Play.run("inv").contains("slot 0: 1 fortnite:chug_splash"), "none used up in creative");
    }

    @Test
    void mobsDropAmmoAndChestsHoldTheGunsAmmoAndSplash() {
        assertTrue(Play.run("loot minecraft:entities/zombie").contains("_bullet"));
        assertTrue(Play.run("loot minecraft:entities/skeleton").contains("_bullet"));
        StringBuilder chests = new StringBuilder();
        // Chest rolls are random, so forty of each table are joined before looking for every item.
        for (int i = 0; i < 40; i++) chests.append(Play.run("loot minecraft:chests/simple_dungeon", "loot minecraft:chests/abandoned_mineshaft"));
        for (String item : new String[] {"assault_rifle", "pump_shotgun", "chug_splash", "medium_bullet", "gunpowder_bullet"})
            assertTrue(chests.toString().contains("fortnite:" + item), item);
    }
}
