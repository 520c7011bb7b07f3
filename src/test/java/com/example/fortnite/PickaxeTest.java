/*
 * Checks breaking pieces: the pickaxe in build mode takes two hits for a wood piece and four for
 * brick, other items cannot break a piece, and pieces left floating fall one after another. Every
 * test builds its own wall with wallAt at a distinct x, and standing reads the server world at z
 * 3.
 */
package com.example.fortnite;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.class_2338;
import net.minecraft.launcher.Game;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Pieces are built in creative on the even grid of 4, and hit with the pickaxe in build mode (slot 1). */
class PickaxeTest {
    @BeforeAll
    static void boot() {
        Play.boot("{\"useEvenSize\": true, \"evenBuildSize\": 4, \"oddBuildSize\": 3}");
        // Creative supplies material, and Z picks the wall piece in build mode.
        Play.run("creative on", "key z", "tick");
    }

    /** A wall aimed from the ground at x, facing south: x-1..x+2, y 64..67, z 3. */
    private static void wallAt(int x, boolean brick) {
        // Slot 0 is the pencil; looking 40 degrees down aims the wall at the ground, and 3 ticks
        // let the preview settle.
        Play.run("tp " + (x + 0.5) + " 64 0.5", "slot 0", "look 0 40", "tick 3");
        // Use toggles the material, so at most one extra use reaches the wanted one.
        if (!Play.run("use").contains(brick ? ": BRICK" : ": WOOD")) Play.run("use");
        assertTrue(Play.run("attack", "tick").contains("[server] set block minecraft:" + (brick ? "bricks" : "oak_planks")));
    }

    private static boolean standing(int x, int y) { return !Game.serverWorld.method_8320(new class_2338(x, y, 3)).method_26215(); }

    /**
     * Slot 1 is the pickaxe; each hit is followed by 10 ticks.
     */
    private static String hit() { return Play.run("slot 1", "look 0 20", "attack", "tick 10"); }

    @Test
    void woodTakesTwoHitsAndBrickFour() {
        wallAt(0, false);
        // The first wood hit shows stage 5 on all 16 blocks, and the wall still stands.
        assertTrue(hit().contains("[client] break progress stage 5 x16"));
        assertTrue(standing(0, 64));
        assertTrue(hit().contains("[client] sound block.wood.break"));
        assertFalse(standing(0, 64));

        wallAt(20, true);
        // Three brick hits only sound; the fourth breaks it.
        for (int i = 0; i < 3; i++) assertTrue(hit().contains("[client] sound block.stone.hit"));
        assertTrue(standing(20, 64));
        hit();
        assertFalse(standing(20, 64));
    }

    @Test
    void otherItemsCannotBreakAPieceButBreakOrdinaryBlocks() {
        wallAt(40, false);
        Play.run("slot 0", "look 0 20", "attack 3", "tick");
        assertTrue(standing(40, 65), "the pencil");
        // Tab leaves build mode, and slot 5 is empty.
        Play.run("key tab", "tick", "slot 5", "attack 3", "tick");
        assertTrue(standing(40, 65), "an empty hand");
        assertTrue(Play.run("look 0 90", "attack").contains("[server] broke minecraft:stone at 40 63 0"));
        // Z re-enters build mode for the other tests.
        Play.run("key z", "tick");
    }

    @Test
    void floatingPiecesCollapseLowestFirstEveryThreeTicks() {
        wallAt(60, false);
        // A second wall goes on top at y 68 to 71, then a third at y 72 to 75.
        Play.run("tp 60.5 68 -1.5", "slot 0", "look 0 0", "tick 3", "attack", "tick 3");
        Play.run("tp 60.5 72 -1.5", "tick 3", "attack", "tick");
        assertTrue(standing(60, 71) && standing(60, 75));
        Play.run("tp 60.5 64 0.5", "tick");
        // Two hits break the bottom wall; the walls above then fall one at a time, every three
        // ticks, lowest first.
        hit();
        Play.run("slot 1", "look 0 20", "attack");
        assertFalse(standing(60, 64));
        Play.run("tick");
        assertTrue(standing(60, 68));
        Play.run("tick");
        assertFalse(standing(60, 68), "the lower wall falls first, on the third tick");
        Play.run("tick 2");
        assertTrue(standing(60, 72));
        Play.run("tick");
        assertFalse(standing(60, 72));
    }
}
