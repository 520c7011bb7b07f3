// Stand-in for the integrated game: one block and entity store shared by the client and server sides, the two
// twins of the player, the tick loop with its input, and what the game prints as it happens.
package net.minecraft.launcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public final class Game {
    public static final Map<class_2338, class_2680> blocks = new HashMap<>();
    public static final List<class_1297> entities = new ArrayList<>();
    public static final List<class_3222> serverPlayers = new ArrayList<>();
    public static final List<class_304> keyBindings = new ArrayList<>();
    public static final Set<Integer> heldKeys = new HashSet<>();
    public static final Map<class_1299<?>, class_5617<?>> rendererFactories = new HashMap<>();
    public static final Map<String, String> LANG = new HashMap<>(Map.of("gui.done", "Done"));
    public static final Map<class_5321<class_52>, class_52> lootTables = new LinkedHashMap<>();
    public static final List<Runnable> clientTasks = new ArrayList<>(), serverTasks = new ArrayList<>();
    public static final StringBuilder output = new StringBuilder();
    /** Where each side (true: client) has set a block that is not air. */
    public static final Map<Boolean, Set<class_2338>> placed = Map.of(true, new HashSet<>(), false, new HashSet<>());
    private static final Map<String, Integer> events = new LinkedHashMap<>();
    private static final class_5819 random = new class_5819();

    public static class_310 client;
    public static MinecraftServer server;
    public static class_1937 clientWorld;
    public static class_3218 serverWorld;
    public static class_3222 serverPlayer;
    static int attackTicks, attackHeld;
    static boolean useClick;

    /** Records something that happened; the same line within one tick is printed once, with a count. */
    public static void event(String line) { events.merge(line, 1, Integer::sum); }

    public static void print(String line) { event(line); }

    public static void flush() {
        events.forEach((line, n) -> {
            String text = n > 1 ? line + " x" + n : line;
            System.out.println(text);
            output.append(text).append('\n');
        });
        events.clear();
    }

    public static String side(class_1937 world) { return world == null ? "" : world.field_9236 ? "[client]" : "[server]"; }

    public static List<class_1297> entitiesOf(class_1937 world) {
        List<class_1297> all = new ArrayList<>(entities);
        if (world.field_9236) all.add(client.field_1724); else all.addAll(serverPlayers);
        return all;
    }

    /** Sets up the flat world and the player's client and server twins at 0.5 64 0.5. */
    static void createWorld() {
        clientWorld = client.field_1687 = new class_1937(true);
        serverWorld = new class_3218();
        server = new MinecraftServer();
        client.field_1724 = new class_746(clientWorld);
        serverPlayer = new class_3222(serverWorld);
        serverPlayer.setId(client.field_1724.method_5628());
        client.field_1724.setPos(0.5, 64, 0.5);
        serverPlayers.add(serverPlayer);
        syncToServer();
    }

    /**
     * In the game a death drops its loot as item entities in the world; here the table is rolled
     * and printed only, and nothing is added to the world or an inventory.
     */
    public static void die(class_1309 living) {
        living.removed = true;
        class_52 table = lootTables.get(living.getType().method_16351());
        print(living.name() + " died, drops: " + (table == null ? "nothing" : describe(table.generate(random))));
    }

    public static String describe(List<class_1799> stacks) { return stacks.isEmpty() ? "nothing" : stacks.toString(); }

    public static List<class_1799> roll(class_52 table) { return table.generate(random); }

    static void syncToServer() {
        class_746 p = client.field_1724;
        serverPlayer.setPos(p.x, p.y, p.z);
        serverPlayer.yaw = p.yaw;
        serverPlayer.pitch = p.pitch;
        serverPlayer.method_31548().field_7545 = p.method_31548().field_7545;
        serverPlayer.creative = p.creative;
    }

    /** As the game's own sync: the server's inventory is copied to the client. */
    static void copyInventory() {
        for (int i = 0; i < 37; i++) client.field_1724.method_31548().method_5447(i, serverPlayer.method_31548().method_5438(i).method_7972());
    }

    private static long lastTick;

    /** Input, then the client tick, then the server tick, then the inventory copy; 20 ticks a second, as in the game. */
    public static void tick() {
        long wait = lastTick + 50 - System.currentTimeMillis();
        if (wait > 0) {
            try { Thread.sleep(wait); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        }
        lastTick = System.currentTimeMillis();
        class_746 player = client.field_1724;
        runTasks(clientTasks);
        client.field_1765 = crosshair();
        client.field_1690.field_1886.pressed = attackTicks > 0;
        client.field_1690.field_1904.pressed = useClick;
        if (attackTicks > 0) attack(attackHeld++ == 0);
        if (useClick) use();
        player.method_5773();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        syncToServer();
        runTasks(serverTasks);
        for (class_1297 e : new ArrayList<>(entities)) if (!e.removed) e.method_5773();
        serverPlayers.forEach(class_1297::method_5773);
        entities.removeIf(e -> e.removed);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server);
        copyInventory();
        for (class_304 k : keyBindings) k.pressed = false;
        heldKeys.clear();
        flush();
    }

    private static void runTasks(List<Runnable> tasks) {
        List<Runnable> now = new ArrayList<>(tasks);
        tasks.clear();
        now.forEach(Runnable::run);
    }

    /** A ray from the eyes: blocks within 4.5, entities within 3. */
    private static class_239 crosshair() {
        class_746 p = client.field_1724;
        class_243 eye = p.method_5836(1.0f), look = p.method_5828(1.0f);
        class_3965 block = clientWorld.method_17742(new class_3959(eye, eye.method_1019(look.method_1021(4.5)), class_3959.class_3960.field_17559, class_3959.class_242.field_1348, p));
        double reach = block.method_17783() == class_239.class_240.field_1333 ? 3.0 : Math.min(3.0, eye.method_1022(block.method_17784()));
        class_3966 entity = class_1675.method_18075(p, eye, eye.method_1019(look.method_1021(reach)), p.method_5829().method_18804(look.method_1021(reach)).method_1014(1.0),
                class_1297::method_5863, reach * reach);
        return entity != null ? entity : block;
    }

    /** A held attack fires AttackBlockCallback on the client, then the server, each tick; both passing breaks the block. */
    private static void attack(boolean click) {
        class_746 p = client.field_1724;
        if (client.field_1765 instanceof class_3965 hit && hit.method_17783() == class_239.class_240.field_1332) {
            class_2338 pos = hit.method_17777();
            if (AttackBlockCallback.EVENT.invoker().interact(p, clientWorld, class_1268.field_5808, pos, hit.method_17780()) != class_1269.field_5811) return;
            syncToServer();
            if (AttackBlockCallback.EVENT.invoker().interact(serverPlayer, serverWorld, class_1268.field_5808, pos, hit.method_17780()) != class_1269.field_5811) return;
            print("[server] broke " + serverWorld.method_8320(pos) + " at " + pos);
            // The block turns to air on the first tick both callbacks pass, whatever its hardness,
            // while in survival the game needs many ticks of held attack for most blocks.
            blocks.put(pos, class_2246.field_10124.method_9564());
        } else if (click && client.field_1765 instanceof class_3966 hit) {
            class_1297 target = hit.method_17782();
            if (AttackEntityCallback.EVENT.invoker().interact(p, clientWorld, class_1268.field_5808, target, hit) != class_1269.field_5811) return;
            syncToServer();
            if (AttackEntityCallback.EVENT.invoker().interact(serverPlayer, serverWorld, class_1268.field_5808, target, hit) != class_1269.field_5811) return;
            // The damage is always 1.0 whatever is held, where the game takes it from the player's
            // attack damage, which weapons raise.
            if (target instanceof class_1309 living) living.method_5643(serverPlayer.method_48923().method_48802(serverPlayer), 1.0f);
        }
    }

    /** UseItemCallback, then the item's own use, on the client and then on the server. */
    private static void use() {
        for (class_1657 p : List.of(client.field_1724, serverPlayer)) {
            if (p == serverPlayer) syncToServer();
            class_1937 world = p.method_37908();
            if (UseItemCallback.EVENT.invoker().interact(p, world, class_1268.field_5808).getResult() == class_1269.field_5811) {
                p.method_6047().method_7909().method_7836(world, p, class_1268.field_5808);
            }
        }
    }
}
