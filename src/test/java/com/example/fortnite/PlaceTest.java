/*
 * Runs four ordered tests on placing pieces with the even grid of 4: the preview's colour by
 * material and setting, placement on client and server and its cost, a piece built by another
 * player and synced to this client, and stone-like blocks taken as brick. Each test works at its
 * own x position.
 */
package com.example.fortnite;

import static org.junit.jupiter.api.Assertions.*;

import com.example.fortnite.config.FortniteBuildConfig;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.launcher.Game;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** The even grid of 4 lines up with the stand-in's ground, so pieces aimed at it start at y 64. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class PlaceTest {
    @BeforeAll
    static void boot() {
        Play.boot("{\"useEvenSize\": true, \"evenBuildSize\": 4, \"oddBuildSize\": 3, \"useTranslucentPreview\": true, \"showBuildUI\": true}");
    }

    @Test
    @Order(1)
    void previewIsGreenOnlyWithMaterialAndFollowsThePreviewSetting() {
        // A wall aimed with no material in the inventory previews red on all 16 blocks.
        Play.run("tp 20.5 64 0.5", "key z", "look 0 40", "tick 2");
        String noMaterial = Play.run("render");
        assertTrue(noMaterial.contains("outline box rgba(1.0, 0.2, 0.2, 0.80) x16"), noMaterial);
        // One birch plank makes it placeable: a green outline plus filled faces.
        String placeable = Play.run("give minecraft:birch_planks 1", "tick", "render");
        assertTrue(placeable.contains("outline box rgba(0.2, 1.0, 0.2, 0.80) x16") && placeable.contains("filled 96 quads"), placeable);
        // Turned off, the preview is a fainter green outline with no fill; the setting is put back
        // at once so later tests keep it.
        FortniteBuildConfig.useTranslucentPreview = false;
        String outline = Play.run("render");
        FortniteBuildConfig.useTranslucentPreview = true;
        assertTrue(outline.contains("outline box rgba(0.0, 1.0, 0.0, 0.40) x16") && !outline.contains("filled"), outline);
        Play.run("key tab", "tick 2");
    }

    @Test
    @Order(2)
    void attackPlacesOnBothSidesForOneMaterialItemAndNoneInCreative() {
        Play.run("tp 0.5 64 0.5", "key z", "tick", "give minecraft:oak_planks 5", "look 0 40", "tick 3");
        // One attack sets all 16 blocks on both sides.
        String placed = Play.run("attack", "tick 2");
        assertTrue(placed.contains("[client] set block minecraft:oak_planks x16") && placed.contains("[server] set block minecraft:oak_planks x16"), placed);
        String inv = Play.run("inv");
        // The wall costs one material item, and the birch plank is taken before the oak.
        assertTrue(inv.contains(": 5 minecraft:oak_planks") && !inv.contains("birch"), "the birch plank left from the preview is used, and only it");
        // (2, 67, 3) is the top corner of the wall spanning x -1 to 2, y 64 to 67, z 3.
        assertEquals("minecraft:oak_planks", Game.serverWorld.method_8320(new class_2338(2, 67, 3)).toString());

        // Use switches to brick; with no bricks held, nothing is set facing north.
        Play.run("use", "look 180 40", "tick 3");
        assertFalse(Play.run("attack", "tick 2").contains("set block"), "no bricks, no floor");
        Play.run("creative on", "key x", "tick 3");
        // In creative the floor goes down as 16 brick slabs and no planks are used.
        assertTrue(Play.run("attack", "tick 2").contains("[server] set block minecraft:brick_slab[type=bottom] x16"));
        assertTrue(Play.run("creative off", "inv").contains(": 5 minecraft:oak_planks"));
        // Use goes back to wood and tab leaves build mode.
        Play.run("use", "key tab", "tick 2");
    }

    @Test
    @Order(3)
    void anotherPlayersBuildHitAndBreakProgressShowOnThisClient() {
        // A second server player at x -20.5 with one plank builds through the server's receiver
        // directly, with no client of its own.
        class_3222 other = new class_3222(Game.serverWorld);
        other.setPos(-20.5, 64, 0.5);
        Game.serverPlayers.add(other);
        other.method_31548().insert(class_1802.field_8118, 1);
        int planks = class_7923.field_41178.method_10206(class_1802.field_8118);
        ServerPlayNetworking.receive(other, new BuildPayload(planks, new class_2338(-20, 64, 0), 4000 + 100, class_2350.field_11035.method_10146()));
        // The piece is sent to this client, which then treats it as a piece.
        assertTrue(Play.run("tick 2").contains("[s2c] fortnite:sync_build"));
        // Hitting it with the pickaxe sends the destroy payload and gets back an effect with the
        // wood hit sound and break progress.
        String hit = Play.run("give fortnite:pickaxe 1", "slot 0", "tp -19.5 64 0.5", "look 0 20", "tick", "attack", "tick");
        assertTrue(hit.contains("[c2s] fortnite:destroy"), "the client knows the synced piece");
        assertTrue(hit.contains("[s2c] fortnite:sync_effect") && hit.contains("[client] sound block.wood.hit"), hit);
        assertTrue(hit.contains("[client] break progress stage 5 x16"), hit);
    }

    @Test
    @Order(4)
    void brickPiecesTakeStoneLikeBlocksToo() {
        // One cobblestone is the only material held.
        Play.run("tp 40.5 64 0.5", "key z", "tick", "slot 0", "give minecraft:cobblestone 1", "look 0 40", "tick 3");
        // Use switches to brick; below, the cobblestone is accepted as brick material and used up.
        assertTrue(Play.run("use", "tick 3").contains("BRICK"));
        assertTrue(Play.run("attack", "tick 2").contains("[server] set block minecraft:bricks x16"));
        assertFalse(Play.run("inv").contains("cobblestone"));
    }
}
