/*
 * Drives build mode through key presses and checks the inventory swap: entering puts the pencil
 * and pickaxe in the first two hotbar slots and the blueprint in the offhand, leaving returns the
 * kept stacks, and the pencil's use toggles the material. Both tests end out of build mode, so
 * they pass in either order.
 */
package com.example.fortnite;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BuildModeTest {
    @BeforeAll
    static void boot() {
        Play.boot(null);
        // Planks in slot 0, stone in slot 1 and slot 1 selected, so the test can see build mode
        // reset the selection to slot 0.
        Play.run("give minecraft:oak_planks 5", "give minecraft:stone 3", "slot 1");
    }

    @Test
    void tabSwapsInTheBuildItemsAndGivesTheKeptOnesBack() {
        String inside = Play.run("key tab", "tick 2", "inv");
        assertTrue(inside.contains("selected slot 0"));
        assertTrue(inside.contains("slot 0: 1 fortnite:pencil") && inside.contains("slot 1: 1 fortnite:pickaxe"));
        assertTrue(inside.contains("offhand: 1 fortnite:blueprint"));
        String outside = Play.run("key tab", "tick 2", "inv");
        assertTrue(outside.contains("slot 0: 5 minecraft:oak_planks") && outside.contains("slot 1: 3 minecraft:stone"));
        assertTrue(outside.contains("offhand: empty"));
    }

    @Test
    void pieceKeyEntersBuildModeAndThePencilSwitchesMaterial() {
        assertTrue(Play.run("key c", "tick 2", "inv").contains("slot 0: 1 fortnite:pencil"));
        // Each use flips the material between brick and wood with a click sound.
        String use = Play.run("use");
        assertTrue(use.contains("[action bar] 素材: BRICK"));
        assertTrue(use.contains("[client] sound ui.button.click"));
        assertTrue(Play.run("use").contains("素材: WOOD"));
        assertTrue(Play.run("key tab", "tick 2", "inv").contains("slot 0: 5 minecraft:oak_planks"));
    }
}
