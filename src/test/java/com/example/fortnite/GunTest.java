/*
 * Tests the two guns against zombies: fire rate, the magazine kept in the stack, the hurt
 * cooldown, shotgun damage, reloads, blocked shots and empty clicks. Each test moves to its own
 * spot on the x axis and spawns a fresh zombie, so earlier shots do not interfere, and all tests
 * share the rifle and shotgun given at boot.
 */
package com.example.fortnite;

import static org.junit.jupiter.api.Assertions.*;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.class_1661;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.launcher.Game;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class GunTest {
    @BeforeAll
    static void boot() {
        Play.boot(null);
        Play.run("give fortnite:assault_rifle 1", "give fortnite:pump_shotgun 1");
    }

    /**
     * Selects the first of the 36 main slots whose stack text contains id and returns its index
     * for Play.setAmmo; if none matches it selects slot 8, so hold("empty") relies on that slot or
     * the matched stack holding nothing.
     */
    private static int hold(String id) {
        class_1661 inv = Game.client.field_1724.method_31548();
        for (int i = 0; i < 36; i++) if (inv.method_5438(i).toString().contains(id)) { Play.run("slot " + i); return i; }
        Play.run("slot 8");
        return 8;
    }

    @Test
    void rifleFiresEveryFourTicksFromItsMagazineAndSkipsTheHurtCooldown() {
        Play.run("tp 0.5 64 0.5", "spawn zombie 0.5 64 6.5");
        hold("assault_rifle");
        // Held attack over 8 ticks at one shot every four ticks gives two shots: health 20 -> 14
        // -> 8, rounds 30 -> 28.
        String shots = Play.run("look 0 0", "tick", "attack 8");
        assertEquals(2, Play.count(shots, "took 6.00 damage"), shots);
        assertTrue(shots.contains("health 14.00 -> 8.00"));
        // Ammo is read from the server's stack and then from the client HUD, so both copies must
        // agree.
        assertTrue(Play.run("tick", "inv").contains("assault_rifle [{Ammo=28}]"), "the server's stack");
        assertTrue(Play.run("hud").contains("text \"28 / 30\""), "the client's stack");
        // Twenty ticks let the zombie's hurt cooldown run out before the punch, which deals 1.
        Play.run("tick 20");
        hold("empty");
        assertTrue(Play.run("tp 0.5 64 4.5", "attack").contains("took 1.00 damage"), "a punch");
    }

    @Test
    void onlyTheRifleLetsTheNextHitThrough() {
        Play.run("tp 20.5 64 0.5", "spawn zombie 20.5 64 3", "look 0 15", "tick");
        Play.setAmmo(hold("pump_shotgun"), 5);
        assertTrue(Play.run("attack").contains("damage"));
        hold("empty");
        // The shotgun's hit leaves the cooldown running, so an immediate punch does not land its 1
        // damage; the rifle's hit below clears it and the punch lands.
        assertFalse(Play.run("attack").contains("took 1.00"), "the shotgun's hit keeps the cooldown");
        Play.run("tp 30.5 64 0.5", "spawn zombie 30.5 64 3", "tick 25");
        hold("assault_rifle");
        assertTrue(Play.run("look 0 0", "attack").contains("took 6.00"));
        hold("empty");
        assertTrue(Play.run("attack").contains("took 1.00"), "the rifle's hit clears it");
    }

    @Test
    void shotgunPelletsFallOffWithDistanceAndHeadshotsCountHalfAgain() {
        // Looking 5 degrees up from 1.5 blocks away aims at the head.
        Play.run("tp 40.5 64 0.5", "spawn zombie 40.5 64 2", "look 0 -5", "tick 25");
        Play.setAmmo(hold("pump_shotgun"), 5);
        Matcher m = Pattern.compile("took (\\d+\\.\\d+) damage").matcher(Play.run("attack"));
        assertTrue(m.find());
        double total = Double.parseDouble(m.group(1));
        // Only the total is checked, inside a band for eight headshot pellets with falloff.
        assertTrue(total > 16 && total < 23.9, "8 headshot pellets from about 1.2 blocks: " + total);
    }

    @Test
    void reloadTakesBulletsOnTheServerAndStopsOnASlotChange() {
        // 40 medium bullets: one full 30-round reload leaves 10.
        Play.run("tp 60.5 64 0.5", "look 0 0", "give fortnite:medium_bullet 40", "tick 25");
        int rifle = hold("assault_rifle");
        Play.setAmmo(rifle, 0);
        assertTrue(Play.run("hud").contains("text \"0 / 30\""));
        // R starts a reload; changing slot after 10 ticks cancels it, so 60 more ticks load
        // nothing.
        Play.run("key r", "tick 10", "slot 7", "tick 60", "slot " + rifle);
        assertTrue(Play.run("inv").contains("{Ammo=0}"), "a slot change stops the reload");
        // Firing empty starts a reload, and after 9 ticks the hotbar slot is shaded; 52 more ticks
        // finish it.
        String shading = Play.run("attack", "tick 9", "hud");
        assertTrue(shading.contains("#7FFFFFFF"), "an empty gun reloads when fired, and the hotbar slot shows it");
        String done = Play.run("tick 52", "inv");
        assertTrue(done.contains("{Ammo=30}") && done.contains(": 10 fortnite:medium_bullet"), done);

        int shotgun = hold("pump_shotgun");
        Play.setAmmo(shotgun, 0);
        // Three shells fill the shotgun to 3 and leave none in the inventory.
        Play.run("give fortnite:gunpowder_bullet 3", "key r", "tick 70");
        String shells = Play.run("inv");
        assertTrue(shells.contains("pump_shotgun [{Ammo=3}]") && !shells.contains("gunpowder_bullet"), shells);

        Play.setAmmo(shotgun, 0);
        // In creative the same reload fills all 5 with no shells held.
        assertTrue(Play.run("creative on", "key r", "tick 110", "creative off", "inv").contains("pump_shotgun [{Ammo=5}]"), "creative loads for free");
    }

    @Test
    void aBlockStopsRifleBulletsAndShotgunPellets() {
        // A two-high stone column at z 3 stands between the player at z 0.5 and the zombie at z
        // 6.5.
        for (int y = 64; y < 66; y++) Game.blocks.put(new class_2338(100, y, 3), class_2246.field_10340.method_9564());
        Play.run("tp 100.5 64 0.5", "spawn zombie 100.5 64 6.5", "look 0 0", "tick 25");
        Play.setAmmo(hold("assault_rifle"), 30);
        assertFalse(Play.run("attack 8").contains("took"));
        Play.setAmmo(hold("pump_shotgun"), 5);
        assertFalse(Play.run("attack", "tick 25").contains("took"));
    }

    @Test
    void anEmptyGunClicksAndNeitherMeleesNorBreaksBlocks() {
        Play.run("tp 80.5 64 0.5", "spawn zombie 80.5 64 2.5", "tick 25");
        int shotgun = hold("pump_shotgun");
        Play.setAmmo(shotgun, 0);
        // Looking level at the zombie, three attacks with an empty shotgun only click.
        String attack = Play.run("look 0 0", "attack 3");
        assertFalse(attack.contains("took"), attack);
        assertTrue(attack.contains("sound ui.button.click"));
        assertTrue(Play.run("hud").contains("\"OUT OF AMMO\""));
        // Looking straight down, attacking breaks no block either.
        assertFalse(Play.run("look 0 90", "attack 3").contains("broke"));
    }
}
