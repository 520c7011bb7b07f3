package com.example.fortnite;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Pattern;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.minecraft.launcher.Game;
import net.minecraft.launcher.StandInLauncher;

/** Starts the game as the launcher does, in a game directory of its own, and types commands into it. */
final class Play {
    static Path gameDir;

    static void boot(String configJson) {
        try {
            gameDir = Files.createTempDirectory("fortnite-game");
            if (configJson != null) Files.writeString(Files.createDirectories(gameDir.resolve("config")).resolve("fortnite_build.json"), configJson);
            System.setProperty("fabric.gameDir", gameDir.toString());
            StandInLauncher.boot();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs the commands in turn and returns all they printed. */
    static String run(String... commands) {
        StringBuilder out = new StringBuilder();
        for (String c : commands) out.append(StandInLauncher.run(c));
        return out.toString();
    }

    /** How many times part occurs in text. */
    static int count(String text, String part) { return text.split(Pattern.quote(part), -1).length - 1; }

    static String config() throws IOException {
        return Files.readString(gameDir.resolve("config/fortnite_build.json"));
    }

    /** Sets the magazine of the gun in the server player's slot, as if it had been fired or loaded so far. */
    static void setAmmo(int slot, int ammo) {
        class_1799 gun = Game.serverPlayer.method_31548().method_5438(slot);
        class_2487 nbt = new class_2487();
        nbt.method_10569("Ammo", ammo);
        gun.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        run("tick");
    }
}
