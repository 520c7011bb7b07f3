/*
 * Exercises the build config: out-of-range sizes at load, the config screen's buttons, saving on
 * Done and reloading a broken or out-of-range file, then the build HUD and its toggle key.
 * Play.config() returns the saved file's text, compared with whitespace removed so formatting does
 * not matter.
 */
package com.example.fortnite;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;

import com.example.fortnite.config.FortniteBuildConfig;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ConfigTest {
    @BeforeAll
    static void boot() {
        // Six is not a valid odd size nor five a valid even one, so both load as defaults.
        Play.boot("{\"oddBuildSize\": 6, \"evenBuildSize\": 5}");
    }

    @Test
    void badSizesLoadAsDefaultTheSizeButtonCyclesAndDoneSaves() throws IOException {
        assertTrue(Play.run("config").contains("[4] Build Size: 3x3"));
        // Button 4 cycles odd sizes 3, 5, 7 and back to 3.
        assertTrue(Play.run("click 4").contains("5x5"));
        assertTrue(Play.run("click 4").contains("7x7"));
        assertTrue(Play.run("click 4").contains("3x3"));
        // Button 3 switches to the even grid, which shows its own size, still at the default 4.
        String even = Play.run("click 3");
        assertTrue(even.contains("Grid Mode: Even") && even.contains("Build Size: 4x4"), even);
        assertTrue(Play.run("click 4").contains("6x6"));
        // Button 5 closes the screen, and the file read below shows that it saved.
        assertTrue(Play.run("click 5").contains("no screen open"));
        String saved = Play.config().replaceAll("\\s", "");
        assertTrue(saved.contains("\"useEvenSize\":true") && saved.contains("\"evenBuildSize\":6"), saved);
        // Truncated JSON fails to parse, and load keeps the values already in memory: even grid,
        // size 6.
        Files.writeString(Play.gameDir.resolve("config/fortnite_build.json"), "{\"oddBuildSize\": \"big\"");
        FortniteBuildConfig.load();
        assertEquals(6, FortniteBuildConfig.getBuildSize(), "a broken file keeps the values");
        // The file names only oddBuildSize, and 3 is expected: 9 is out of range and the odd grid
        // is in use after this load.
        Files.writeString(Play.gameDir.resolve("config/fortnite_build.json"), "{\"oddBuildSize\": 9}");
        FortniteBuildConfig.load();
        assertEquals(3, FortniteBuildConfig.getBuildSize(), "too big a size loads as default");
    }

    @Test
    void buildHudFramesTheChosenPieceAndOHidesItAndSaves() throws IOException {
        String hud = Play.run("key x", "tick", "hud");
        // Four dark backgrounds are drawn, and the frame comes between the slab and stairs icons,
        // marking the floor piece X picked.
        assertEquals(4, Play.count(hud, "#88000000"), hud);
        assertTrue(hud.indexOf("border") > hud.indexOf("oak_slab at") && hud.indexOf("border") < hud.indexOf("oak_stairs at"), "X frames the floor: " + hud);
        assertTrue(hud.contains("item minecraft:acacia_stairs") && hud.lastIndexOf("oak_planks") > hud.indexOf("acacia_stairs"), "the material icon comes last");
        // O hides the build HUD, which then draws nothing, and writes the setting to the file.
        assertTrue(Play.run("key o", "tick").contains("[action bar] Build UI: Off"));
        assertEquals("", Play.run("hud").trim());
        assertTrue(Play.config().replaceAll("\\s", "").contains("\"showBuildUI\":false"));
    }
}
