/*
 * Places every piece kind at each of four rotations on an even grid of 4 and an odd grid of 3, and
 * checks block count, height, orientation and shape, with client and server required to set the
 * same blocks. Game.placed holds the blocks each side set, keyed by a boolean, and place clears
 * the previous piece so each record holds one piece.
 */
package com.example.fortnite;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.IntSummaryStatistics;
import java.util.Set;
import java.util.function.ToIntFunction;

import com.example.fortnite.config.FortniteBuildConfig;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.launcher.Game;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Each piece, for each quarter turn, at an even and an odd size, placed by the client and the server alike. */
class PieceRulesTest {
    /**
     * Unit step per rotation as {x, z}: south +z, west -x, north -z, east +x, in the order R steps
     * through.
     */
    private static final int[][] FACING = {{0, 1}, {-1, 0}, {0, -1}, {1, 0}};

    @BeforeAll
    static void boot() {
        Play.boot(null);
        // Creative gives material, Z enters build mode, and looking 40 degrees down aims at the
        // ground.
        Play.run("creative on", "key z", "look 0 40", "tick 3");
    }

    /** Clears the last piece away, then places the next. */
    private static Set<class_2338> place(String key) {
        // Removes from the world the blocks recorded under false, then empties both records so the
        // next piece is recorded alone.
        Game.placed.get(false).forEach(Game.blocks::remove);
        Game.placed.values().forEach(Set::clear);
        // Piece key, 3 ticks for the preview, attack to place, then 2 ticks for both sides to
        // apply.
        Play.run(key, "tick 3", "attack", "tick 2");
        // Copied because the next call clears the record.
        Set<class_2338> piece = new HashSet<>(Game.placed.get(true));
        assertEquals(piece, Game.placed.get(false), "client and server set the same blocks");
        return piece;
    }

    private static IntSummaryStatistics span(Set<class_2338> piece, ToIntFunction<class_2338> axis) {
        return piece.stream().mapToInt(axis).summaryStatistics();
    }

    private static int height(Set<class_2338> piece) {
        IntSummaryStatistics y = span(piece, class_2338::method_10264);
        // Inclusive layer count: y 64 to 67 gives 4.
        return y.getMax() - y.getMin() + 1;
    }

    @Test
    void piecesHaveSizeSquaredBlocksInTheirShapeTurnedByR() {
        for (int size : new int[] {4, 3}) {
            // Set directly, so the next preview uses the new grid without the config screen.
            FortniteBuildConfig.useEvenSize = size % 2 == 0;
            if (size == 3) {
                // the odd grid lands at y 63, inside the ground, so the odd pieces stand on a floor laid at y 65
                for (int x = -8; x <= 8; x++) for (int z = -8; z <= 8; z++) Game.blocks.put(new class_2338(x, 65, z), class_2246.field_10340.method_9564());
                Play.run("tp 0.5 66 0.5", "tick");
            }
            int[] wallX = new int[4], wallZ = new int[4];
            for (int rotation = 0; rotation < 4; rotation++) {
                Set<class_2338> wall = place("key z");
                assertEquals(size * size, wall.size());
                assertEquals(size, height(wall));
                IntSummaryStatistics x = span(wall, class_2338::method_10263), z = span(wall, class_2338::method_10260);
                // Walls at turns 0 and 2 lie in one z plane; at turns 1 and 3 they do not.
                assertEquals(rotation % 2 == 0, z.getMin() == z.getMax(), "a wall stands across the way it faces");
                wallX[rotation] = x.getMin();
                wallZ[rotation] = z.getMin();

                Set<class_2338> floor = place("key x");
                assertEquals(size * size, floor.size());
                assertEquals(1, height(floor));

                Set<class_2338> stair = place("key c");
                assertEquals(size * size, stair.size());
                assertEquals(size, height(stair));
                IntSummaryStatistics y = span(stair, class_2338::method_10264);
                class_2338 low = stair.stream().filter(p -> p.method_10264() == y.getMin()).findFirst().get();
                class_2338 high = stair.stream().filter(p -> p.method_10264() == y.getMax()).findFirst().get();
                // The rise from the lowest to the highest block runs size - 1 along the facing:
                // size 4 at turn 1 gives x -3, z 0.
                assertEquals(FACING[rotation][0] * (size - 1), high.method_10263() - low.method_10263(), "size " + size + " turn " + rotation);
                assertEquals(FACING[rotation][1] * (size - 1), high.method_10260() - low.method_10260(), "size " + size + " turn " + rotation);

                Set<class_2338> roof = place("key v");
                assertEquals(size * size, roof.size());
                // Size 4 gives 3 / 2 + 1 = 2 layers; size 3 gives 1 + 1 = 2.
                assertEquals((size - 1) / 2 + 1, height(roof));
                int top = span(roof, class_2338::method_10264).getMax();
                // Every block in the top layer is a slab.
                roof.stream().filter(p -> p.method_10264() == top).forEach(p -> assertTrue(Game.serverWorld.method_8320(p).toString().contains("_slab")));
                // R turns the next piece a quarter.
                Play.run("key r", "tick");
            }
            // Turn 0 sits further south than turn 2, and turn 1 further west than turn 3.
            assertTrue(wallZ[0] > wallZ[2] && wallX[1] < wallX[3], "turns go south, west, north, east");
        }
    }
}
