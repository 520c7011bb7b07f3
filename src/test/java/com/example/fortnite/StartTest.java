/*
 * Boots the game once with no config and checks what got registered: eight items, the chug_splash
 * entity type, payload type counts in each direction and eight key bindings, plus zombie loot
 * output and the written config.
 */
package com.example.fortnite;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.launcher.Game;
import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void bootRegistersTheModAndWritesTheConfig() throws IOException {
        Play.boot(null);
        for (String item : List.of("pencil", "pickaxe", "blueprint", "assault_rifle", "pump_shotgun", "medium_bullet", "gunpowder_bullet", "chug_splash")) {
            assertNotNull(class_7923.field_41178.get(class_2960.method_60655("fortnite", item)), item);
        }
        assertNotNull(class_7923.field_41177.get(class_2960.method_60655("fortnite", "chug_splash")));
        assertEquals(6, PayloadTypeRegistry.playC2S().size());
        assertEquals(3, PayloadTypeRegistry.playS2C().size());
        assertEquals(8, Game.keyBindings.size());
        // The fallback is the key itself, so any binding without a LANG entry fails here.
        Game.keyBindings.forEach(k -> assertNotEquals(k.getTranslationKey(), Game.LANG.getOrDefault(k.getTranslationKey(), k.getTranslationKey())));
        assertTrue(Play.run("loot minecraft:entities/zombie").contains("fortnite:"));
        // boot(null) writes no config file, so this file must have been created during boot.
        assertTrue(Play.config().contains("\"oddBuildSize\": 3"));
    }
}
