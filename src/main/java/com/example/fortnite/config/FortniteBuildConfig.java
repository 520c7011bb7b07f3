package com.example.fortnite.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

/**
 * Client-side build settings, kept in static fields. load() and save() copy them to and from
 * fortnite_build.json in the loader's config directory.
 */
@Environment(EnvType.CLIENT)
public class FortniteBuildConfig {
    public static boolean useTranslucentPreview = true;
    public static boolean showBuildUI = true;
    public static boolean useEvenSize = false;
    public static int oddBuildSize = 3;
    public static int evenBuildSize = 4;

    private static final File CONFIG_FILE = new File(FabricLoader.getInstance()
            .getConfigDir().toFile(), "fortnite_build.json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Only one of the two sizes is in effect at a time, and the grid mode picks which one.
     */
    public static int getBuildSize() {
        return useEvenSize ? evenBuildSize : oddBuildSize;
    }

    public static void load() {
        if (CONFIG_FILE.exists()) {
            try (FileReader reader = new FileReader(CONFIG_FILE)) {
                ConfigData data = GSON.fromJson(reader, ConfigData.class);
                // Gson gives null for an empty file, and then the current values are left as they
                // are.
                if (data != null) {
                    useTranslucentPreview = data.useTranslucentPreview;
                    showBuildUI = data.showBuildUI;
                    useEvenSize = data.useEvenSize;
                    oddBuildSize = data.oddBuildSize;
                    evenBuildSize = data.evenBuildSize;
                    
                    // Sizes read from the file are checked. The odd size must be odd, from 3 to 7,
                    // and the even size even, from 4 to 6; anything else goes back to the default.
                    // For example, 5 stays 5, while 6 or 9 for the odd size becomes 3.
                    if (oddBuildSize < 3 || oddBuildSize > 7 || oddBuildSize % 2 == 0) oddBuildSize = 3;
                    if (evenBuildSize < 4 || evenBuildSize > 6 || evenBuildSize % 2 != 0) evenBuildSize = 4;
                }
            } catch (IOException | JsonParseException e) {
                // A read error or a file that is not valid JSON of these fields is only printed, so
                // the fields keep the values they had before.
                e.printStackTrace();
            }
        } else {
            // With no file present, the current values are written out so that a file exists on
            // the next start.
            save();
        }
    }

    public static void save() {
        ConfigData data = new ConfigData();
        data.useTranslucentPreview = useTranslucentPreview;
        data.showBuildUI = showBuildUI;
        data.useEvenSize = useEvenSize;
        data.oddBuildSize = oddBuildSize;
        data.evenBuildSize = evenBuildSize;

        try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
            GSON.toJson(data, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    @Environment(EnvType.CLIENT)
    private static class ConfigData {
        public boolean useTranslucentPreview = true;
        public boolean showBuildUI = true;
        public boolean useEvenSize = false;
        public int oddBuildSize = 3;
        public int evenBuildSize = 4;
    }
}
