// Stand-in for the game's launcher: reads fabric.mod.json from the classpath, creates and calls each entrypoint,
// sets up the flat world and one survival player, then runs typed commands read from standard input.
package net.minecraft.launcher;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.terraformersmc.modmenu.api.ModMenuApi;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.minecraft.*;
import org.lwjgl.glfw.GLFW;

/**
 * Fabric Loader also accepts an entrypoint entry written as an object with an adapter and a value,
 * or a reference to a static method or field; here each entry must be a plain class name that has
 * a no-argument constructor, or boot fails.
 */
public final class StandInLauncher {
    public static final List<Object> modMenuEntrypoints = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        boot();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            System.out.println("> " + line.trim());
            if (line.trim().equals("quit")) break;
            run(line);
        }
    }

    /** Starts the game with every mod on the classpath; what it prints is also kept in Game.output. */
    public static void boot() throws IOException {
        class_1802.field_8162.hashCode();
        class_1299.field_6051.hashCode();
        Game.client = new class_310();
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(StandInLauncher.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (InputStream s = url.openStream()) {
                JsonObject mod = new Gson().fromJson(new InputStreamReader(s, StandardCharsets.UTF_8), JsonObject.class);
                mods.add(mod);
                loadLang(mod.get("id").getAsString());
            }
        }
        for (String kind : List.of("main", "client", "modmenu")) {
            for (JsonObject mod : mods) {
                JsonArray classes = mod.getAsJsonObject("entrypoints").getAsJsonArray(kind);
                if (classes == null) continue;
                for (var name : classes) {
                    Object entrypoint = create(name.getAsString());
                    if (entrypoint instanceof ModInitializer m && kind.equals("main")) m.onInitialize();
                    else if (entrypoint instanceof ClientModInitializer c && kind.equals("client")) c.onInitializeClient();
                    else modMenuEntrypoints.add(entrypoint);
                }
            }
            Game.print("entrypoints '" + kind + "' done");
        }
        // Fabric fires LootTableEvents.MODIFY for every loot table loaded from data packs, but
        // here only these four keys are offered to mods, so a modifier aimed at any other table
        // has no effect.
        for (class_5321<class_52> key : List.of(class_1299.field_6051.method_16351(), class_1299.field_6137.method_16351(), class_39.field_356, class_39.field_472)) {
            class_52.class_53 builder = new class_52.class_53();
            LootTableEvents.MODIFY.invoker().modifyLootTable(key, builder, LootTableSource.VANILLA, new class_7225.class_7874());
            Game.lootTables.put(key, builder.build());
        }
        Game.createWorld();
        Game.print("world ready; player #" + Game.serverPlayer.method_5628() + " at 0.5 64 0.5, survival");
        Game.flush();
    }

    private static Object create(String className) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create entrypoint " + className, e);
        }
    }

    @SuppressWarnings("unchecked")
    private static void loadLang(String modId) throws IOException {
        // The game loads lang files for the chosen language from every resource pack; here only
        // en_us is read, and only for mods whose fabric.mod.json was found.
        try (InputStream s = StandInLauncher.class.getClassLoader().getResourceAsStream("assets/" + modId + "/lang/en_us.json")) {
            if (s != null) Game.LANG.putAll(new Gson().fromJson(new InputStreamReader(s, StandardCharsets.UTF_8), Map.class));
        }
    }

    /** Runs one command and returns what it printed. */
    public static String run(String line) {
        int start = Game.output.length();
        String[] a = line.trim().split("\\s+");
        class_746 player = Game.client.field_1724;
        class_310 client = Game.client;
        try {
            switch (a[0]) {
                case "give" -> {
                    class_1792 item = class_7923.field_41178.get(class_2960.parse(a[1]));
                    if (item == null || item == class_1802.field_8162) { Game.print("unknown item " + a[1]); break; }
                    int count = a.length > 2 ? Integer.parseInt(a[2]) : 1;
                    Game.serverPlayer.method_31548().insert(item, count);
                    Game.copyInventory();
                    Game.print("gave " + count + " " + item);
                }
                case "slot" -> { player.method_31548().field_7545 = Integer.parseInt(a[1]); Game.syncToServer(); }
                case "look" -> { player.yaw = Float.parseFloat(a[1]); player.method_36457(Float.parseFloat(a[2])); Game.syncToServer(); }
                case "tp" -> { player.setPos(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3])); Game.syncToServer(); }
                case "key" -> {
                    int code = switch (a[1]) {
                        case "tab" -> GLFW.GLFW_KEY_TAB;
                        case "r" -> GLFW.GLFW_KEY_R;
                        case "z" -> GLFW.GLFW_KEY_Z;
                        case "x" -> GLFW.GLFW_KEY_X;
                        case "c" -> GLFW.GLFW_KEY_C;
                        case "v" -> GLFW.GLFW_KEY_V;
                        case "o" -> GLFW.GLFW_KEY_O;
                        default -> throw new IllegalArgumentException("no such key: " + a[1]);
                    };
                    Game.heldKeys.add(code);
                    for (class_304 k : Game.keyBindings) if (k.getCode() == code) { k.pressed = true; k.timesPressed++; }
                }
                case "attack" -> {
                    Game.attackTicks = a.length > 1 ? Integer.parseInt(a[1]) : 1;
                    Game.attackHeld = 0;
                    for (; Game.attackTicks > 0; Game.attackTicks--) Game.tick();
                }
                case "use" -> { Game.useClick = true; Game.tick(); Game.useClick = false; }
                case "tick" -> { for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) Game.tick(); }
                case "spawn" -> {
                    class_1299<?> type = class_7923.field_41177.get(class_2960.parse(a[1]));
                    class_1297 e = type.create(Game.serverWorld);
                    e.setPos(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
                    Game.serverWorld.method_8649(e);
                }
                case "entities" -> {
                    Game.print(player.describe() + " (you)");
                    Game.entities.forEach(e -> Game.print(e.describe()));
                }
                case "creative" -> { player.creative = a[1].equals("on"); Game.syncToServer(); Game.print("creative " + a[1]); }
                case "hud" -> HudRenderCallback.EVENT.invoker().onHudRender(new class_332(), new class_9779());
                case "render" -> render();
                case "config" -> {
                    // In Mod Menu the user picks one mod and only its config screen opens; here
                    // every modmenu entrypoint's screen is opened in turn, each with the screen
                    // then open as its parent, so the last one is what shows.
                    for (Object api : modMenuEntrypoints) client.method_1507(((ModMenuApi) api).getModConfigScreenFactory().create(client.field_1755));
                    printScreen();
                }
                case "click" -> { ((class_4185) client.field_1755.children.get(Integer.parseInt(a[1]) - 1)).press(); printScreen(); }
                case "esc" -> { client.field_1755.method_25419(); printScreen(); }
                case "inv" -> {
                    class_1661 inv = player.method_31548();
                    Game.print("selected slot " + inv.field_7545 + (player.method_7337() ? ", creative" : ""));
                    for (int i = 0; i < 36; i++) if (!inv.method_5438(i).isEmpty()) Game.print("slot " + i + ": " + inv.method_5438(i));
                    Game.print("offhand: " + inv.method_5438(36));
                }
                case "blocks" -> {
                    int[] c = new int[6];
                    for (int i = 0; i < 6; i++) c[i] = Integer.parseInt(a[i + 1]);
                    int found = 0;
                    for (int y = Math.min(c[1], c[4]); y <= Math.max(c[1], c[4]); y++)
                        for (int x = Math.min(c[0], c[3]); x <= Math.max(c[0], c[3]); x++)
                            for (int z = Math.min(c[2], c[5]); z <= Math.max(c[2], c[5]); z++) {
                                class_2680 s = Game.serverWorld.method_8320(new class_2338(x, y, z));
                                if (!s.method_26215()) { Game.print(x + " " + y + " " + z + ": " + s); found++; }
                            }
                    Game.print(found + " blocks");
                }
                case "loot" -> {
                    class_52 table = Game.lootTables.get(new class_5321<class_52>("loot_table", class_2960.parse(a[1])));
                    Game.print(table == null ? "unknown table " + a[1] + "; tables: " + Game.lootTables.keySet() : a[1] + ": " + Game.describe(Game.roll(table)));
                }
                default -> Game.print("unknown command " + a[0]);
            }
        } catch (RuntimeException e) {
            Game.print("error: " + e);
        }
        Game.flush();
        return Game.output.substring(start);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void render() {
        WorldRenderContext ctx = new WorldRenderContext(new class_9779(), new class_4587(), new class_4184());
        WorldRenderEvents.LAST.invoker().onLast(ctx);
        WorldRenderEvents.AFTER_TRANSLUCENT.invoker().afterTranslucent(ctx);
        for (class_1297 e : Game.entities) {
            class_5617 factory = Game.rendererFactories.get(e.getType());
            if (factory != null) factory.create(new class_5617.class_5618()).method_3936(e, e.yaw, 1.0f, ctx.matrixStack(), layer -> new class_287(), 0xF000F0);
        }
    }

    private static void printScreen() {
        class_437 screen = Game.client.field_1755;
        if (screen == null) { Game.print("no screen open"); return; }
        Game.print("screen: " + screen.field_22785.getString());
        for (int i = 0; i < screen.children.size(); i++) if (screen.children.get(i) instanceof class_4185 b) Game.print("  [" + (i + 1) + "] " + b.getMessage().getString());
    }
}
