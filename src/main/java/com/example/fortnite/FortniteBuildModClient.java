/*
 * Runs the client side of a building and shooting mod: keys, use and attack callbacks, HUD and
 * world rendering, and two end-of-tick handlers that together drive build mode, gun firing,
 * reloading and the breaking of built pieces. The tick handler reads input, updates timers and
 * recoil, fires guns, damages pieces with the pickaxe, and in build mode refreshes the preview and
 * places pieces. Placement goes through updatePreview, getTargets, canPlace, consumeMaterial and
 * place, which sends a BuildPayload. Built pieces live in static collections keyed by position
 * sets; server payloads rebuild or remove those entries. Ammo lives in each gun stack's custom
 * data under "Ammo", and every change is also sent to the server.
 */
package com.example.fortnite;

import com.example.fortnite.config.FortniteBuildConfig;
import com.example.fortnite.entity.ChugSplashRenderer;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1675;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2388;
import net.minecraft.class_239;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2482;
import net.minecraft.class_2487;
import net.minecraft.class_2510;
import net.minecraft.class_2561;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2771;
import net.minecraft.class_2778;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3489;
import net.minecraft.class_3532;
import net.minecraft.class_3675;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_746;
import net.minecraft.class_757;
import net.minecraft.class_761;
import net.minecraft.class_7833;
import net.minecraft.class_7923;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.joml.Matrix4f;
import org.joml.Vector3f;

@Environment(EnvType.CLIENT)
public class FortniteBuildModClient implements ClientModInitializer {

    public static float adsProgress = 0f;
    /**
     * Ticks left in the current reload; 0 means no reload. The tick handler counts it down and the
     * HUD reads it for the overlay on the hotbar slot.
     */
    public static int reloadTimer = 0; 

    private int arFlashTicks = 0;
    private int shotgunFlashTicks = 0;
    private float targetRecoil = 0f;
    private float currentRecoil = 0f;
    /**
     * Pitch kick still to apply. Each tick moves a quarter of what remains, so one AR shot's 1.0
     * comes out as 0.25, 0.1875, 0.14 and so on.
     */
    private float recoilVelocity = 0f;    
    /**
     * Decays by a factor of 0.85 each tick. lastVisualRecoil keeps the previous tick's value so
     * rendering can interpolate between the two.
     */
    private float visualRecoil = 0f;      
    private float lastVisualRecoil = 0f;  

    private float recoilTarget = 0f;
    private float recoil = 0f;

    private boolean isReloadingAR = false;
    private boolean isReloadingSG = false;

    /**
     * Ticks until the next shot is allowed: 4 after an AR shot, 20 after a shotgun shot, 10 after
     * an empty click. The HUD also shows it as a cooldown bar.
     */
    private int shotDelay = 0;
    /**
     * Counts 5 down to 0 after an empty trigger pull. The click sound plays at 5 and at 2, giving
     * two clicks.
     */
    private int emptyClickTimer = 0;

    /**
     * Material item taken by the last consumeMaterial call. place sends its registry id to the
     * server and the tick handler then resets it to null, so it always holds the item for the
     * piece being placed.
     */
    private static class_1792 lastConsumedItem = null;

    /**
     * Selected piece shape. Ordinals 1 to 4 line up with the numeric modes in getTargetsForSync
     * and with the HUD icon order; NONE yields no targets.
     */
    private static Mode mode = Mode.NONE;
    private static Material mat = Material.WOOD;
    private static boolean buildMode = false;
    /**
     * Grid-snapped origin of the piece under the crosshair. It is null whenever build mode is off
     * or the pencil isn't held, and that null also stops the preview render.
     */
    private static class_2338 previewPos;
    /**
     * Result of the last updatePreview check: placement fits and material is available.
     * renderPreview uses it to pick green or red.
     */
    private static boolean canPlace;
    /**
     * Number of extra method_10170 steps applied to the facing direction, 0 to 3. The rotate key
     * cycles it.
     */
    private static int rotation = 0;

    private class_304 rotateKey;
    private class_304 reloadKey;
    private class_304 wallKey;
    private class_304 floorKey;
    private class_304 stairKey;
    private class_304 roofKey;
    private class_304 buildModeKey;
    private class_304 uiToggleKey;

    private class_1799 savedSlot0;
    private class_1799 savedSlot1;
    private class_1799 savedOffhand = class_1799.field_8037;
    private boolean inventorySaved = false;
    /**
     * Wall-clock time in milliseconds of the last successful placement; the tick handler places at
     * most once every 100 ms.
     */
    private long lastBuildTime = 0L;
    private float equipProgress = 0f;
    private int maxArAmmo = 30;
    private int maxShotgunAmmo = 5;
    /**
     * Hotbar slot where the current reload started, or -1. Switching to any other slot cancels the
     * reload.
     */
    private int reloadingSlot = -1;

    /**
     * Each built piece as the set of positions it covers. Sets are compared by content, so an
     * equal set replaces the old entry instead of sitting beside it. A position can belong to more
     * than one piece.
     */
    private static List<Set<class_2338>> builtPieces = new ArrayList<>();
    /**
     * Hits left per piece: 2 for wood and 4 for brick when placed or synced. The map is keyed by
     * set contents, so the sets must not be changed after insertion or lookups stop finding them.
     */
    private static Map<Set<class_2338>, Integer> pieceHealth = new HashMap<>();
    /**
     * True when a piece was built from the brick material. It is read through isStonePieceSafe to
     * choose sounds, particles and the maximum health.
     */
    private static Map<Set<class_2338>, Boolean> pieceIsStone = new HashMap<>();
    private final List<Set<class_2338>> destructionQueue = new ArrayList<>();
    private int destructionTimer = 0;
    private int collapseTimer = 0;
    private static List<Set<class_2338>> collapsingPieces = new ArrayList<>();

    /**
     * Blocks that count as build material when hit: the two plank blocks used for wood and brick,
     * plus any slab or stair block. Only these can be damaged as pieces.
     */
    private boolean isValidBuildBlock(class_2248 block) {
        return block == class_2246.field_10161 || 
               block == class_2246.field_10104 ||
               block instanceof class_2482 ||
               block instanceof class_2510;
    }

    /**
     * Loaded rounds stored in the stack's custom data under "Ammo". A stack without that key
     * reports max, so a new gun reads as fully loaded.
     */
    private int getAmmo(class_1799 stack, int max) {
        class_9279 component = stack.method_57824(class_9334.field_49628);
        if (component != null && component.method_57461().method_10545("Ammo")) {
            return component.method_57461().method_10550("Ammo");
        }
        return max;
    }

    /**
     * Copies the stack's existing custom data, overwrites "Ammo" and stores it back so other keys
     * survive. It then sends the new count to the server, which receives only the number, not a
     * slot.
     */
    private void setAmmoClient(class_1799 stack, int ammo) {
        class_2487 tag = new class_2487();
        class_9279 current = stack.method_57824(class_9334.field_49628);
        if (current != null) tag.method_10543(current.method_57461());
        tag.method_10569("Ammo", ammo);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
        ClientPlayNetworking.send(new UpdateGunStatePayload(ammo));
    }

    /**
     * Picks one of four sounds from two flags (stone or wood, break or hit) and plays it at pos.
     * It does nothing when there is no player or no world.
     */
    private void playSound(class_1657 player, class_2338 pos, boolean isStone, boolean isBreak) {
        if (player == null || player.method_37908() == null) return;
        class_3414 sound = isStone 
            ? (isBreak ? class_3417.field_15026 : class_3417.field_14658)
            : (isBreak ? class_3417.field_15215 : class_3417.field_14808);
        
        player.method_37908().method_8396(player, pos, sound, class_3419.field_15245, 1.0f, 1.0f);
    }

    /**
     * Particles for a hit or break: a block-break effect at pos, then 8 block-dust particles
     * scattered up to half a block around the block centre with small random velocities. The block
     * state is the brick or wood plank, matching isStone.
     */
    private void addParticles(class_2338 pos, boolean isStone) {
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null) return;
        
        class_2680 state = isStone ? class_2246.field_10104.method_9564() : class_2246.field_10161.method_9564();
        // Shows the engine's own break effect for the chosen plank state at pos, in addition to
        // the dust loop below.
        client.field_1713.method_3046(pos, state);
        for (int i = 0; i < 8; i++) {
            client.field_1687.method_8406(new class_2388(class_2398.field_11217, state),
                pos.method_10263() + 0.5 + (Math.random() - 0.5), pos.method_10264() + 0.5 + (Math.random() - 0.5), pos.method_10260() + 0.5 + (Math.random() - 0.5),
                (Math.random() - 0.5) * 0.2, (Math.random() - 0.5) * 0.2, (Math.random() - 0.5) * 0.2);
        }
    }


    /**
     * Decides whether a piece is brick. An exact key match wins; otherwise the first stored piece
     * that shares any position decides. Null, empty or unknown pieces count as wood (false).
     */
    private boolean isStonePieceSafe(Set<class_2338> piece) {
        if (piece == null || piece.isEmpty()) return false;
        // Direct hit on the content-equal key, which is the normal case for pieces taken from
        // builtPieces.
        if (pieceIsStone.containsKey(piece)) return pieceIsStone.get(piece);
        // Fallback for a set that is not itself a key: every position is checked against every
        // stored piece, so the cost grows with piece count times piece size.
        for (class_2338 p : piece) {
            for (Map.Entry<Set<class_2338>, Boolean> entry : pieceIsStone.entrySet()) {
                if (entry.getKey().contains(p)) return entry.getValue();
            }
        }
        return false;
    }

    /**
     * Sums stack counts of item across every inventory slot the inventory reports, so ammo split
     * over several stacks is counted as one total.
     */
    private int getAmmoCount(class_1657 player, class_1792 item) {
        int count = 0;
        for (int j = 0; j < player.method_31548().method_5439(); j++) {
            if (player.method_31548().method_5438(j).method_31574(item)) count += player.method_31548().method_5438(j).method_7947();
        }
        return count;
    }

    /**
     * Asks the server to remove amount items, identified by raw registry id. When method_7337 is
     * true nothing is sent, matching the reload code, which treats that case as unlimited ammo.
     */
    private void consumeAmmoAmount(class_1657 player, class_1792 item, int amount) {
        if (!player.method_7337()) {
            ClientPlayNetworking.send(new ConsumeAmmoPayload(class_7923.field_41178.method_10206(item), amount));
        }
    }

    /**
     * Returns the first registered piece that contains pos. When pieces overlap, the earlier one
     * in builtPieces wins; null if none does.
     */
    private Set<class_2338> getPieceAt(class_2338 pos) {
        for (Set<class_2338> piece : builtPieces) if (piece.contains(pos)) return piece;
        return null;
    }

    /**
     * True when pos also belongs to a piece other than excluded. The check uses reference
     * inequality, so only the very set object passed in is skipped.
     */
    private boolean isBlockShared(class_2338 pos, Set<class_2338> excluded) {
        for (Set<class_2338> piece : builtPieces) {
            if (piece != excluded && piece.contains(pos)) return true;
        }
        return false;
    }

    @Override
    public void onInitializeClient() {
        // The config has to be loaded before anything reads the build size, the UI toggle or the
        // preview style.
        FortniteBuildConfig.load();
        
        buildModeKey = KeyBindingHelper.registerKeyBinding(new class_304("key.fortnitebuildmod.06_toggle", class_3675.class_307.field_1668, org.lwjgl.glfw.GLFW.GLFW_KEY_TAB, "key.categories.fortnitebuildmod"));
        reloadKey = KeyBindingHelper.registerKeyBinding(new class_304("key.fortnitebuildmod.08_reload", class_3675.class_307.field_1668, org.lwjgl.glfw.GLFW.GLFW_KEY_R, "key.categories.fortnitebuildmod"));
        // Registered with the same default key as reloadKey; both bindings then report a press of
        // that key.
        rotateKey = KeyBindingHelper.registerKeyBinding(new class_304("key.fortnitebuildmod.05_rotate", class_3675.class_307.field_1668, org.lwjgl.glfw.GLFW.GLFW_KEY_R, "key.categories.fortnitebuildmod"));
        wallKey = KeyBindingHelper.registerKeyBinding(new class_304("key.fortnitebuildmod.01_wall", class_3675.class_307.field_1668, org.lwjgl.glfw.GLFW.GLFW_KEY_Z, "key.categories.fortnitebuildmod"));
        floorKey = KeyBindingHelper.registerKeyBinding(new class_304("key.fortnitebuildmod.02_floor", class_3675.class_307.field_1668, org.lwjgl.glfw.GLFW.GLFW_KEY_X, "key.categories.fortnitebuildmod"));
        stairKey = KeyBindingHelper.registerKeyBinding(new class_304("key.fortnitebuildmod.03_stair", class_3675.class_307.field_1668, org.lwjgl.glfw.GLFW.GLFW_KEY_C, "key.categories.fortnitebuildmod"));
        roofKey = KeyBindingHelper.registerKeyBinding(new class_304("key.fortnitebuildmod.04_roof", class_3675.class_307.field_1668, org.lwjgl.glfw.GLFW.GLFW_KEY_V, "key.categories.fortnitebuildmod"));
        uiToggleKey = KeyBindingHelper.registerKeyBinding(new class_304("key.fortnitebuildmod.07_ui_toggle", class_3675.class_307.field_1668, org.lwjgl.glfw.GLFW.GLFW_KEY_O, "key.categories.fortnitebuildmod"));

        EntityRendererRegistry.register(ModEntities.CHUG_SPLASH, ChugSplashRenderer::new);

        // Server confirmation of a placed piece. The handler rebuilds the position set from the
        // packed fields so every client tracks the same piece, including pieces placed by other
        // players.
        ClientPlayNetworking.registerGlobalReceiver(FortniteBuildMod.SyncBuildPayload.ID, (pl, ctx) -> ctx.client().execute(() -> {
            // The mode field packs two values: units hold the shape id and hundreds the build
            // size. For example 502 gives shape 2 and size 5.
            int mode = pl.mode() % 100;
            int size = pl.mode() / 100;
            // Sizes below 3 are raised to 3, so a packed value under 300 still rebuilds as a
            // 3-wide piece.
            if (size < 3) size = 3;
            Set<class_2338> newPiece = getTargetsForSync(pl.previewPos(), mode, pl.rotation(), class_2350.method_10143(pl.dirId()), size);
            // Drops any equal piece first so a repeated sync, or this client's own earlier place()
            // entry, is not tracked twice.
            builtPieces.removeIf(p -> p.equals(newPiece));
            builtPieces.add(newPiece);
            // Synced pieces reset to full health: 2 for wood, 4 otherwise, the same rule place()
            // uses.
            pieceHealth.put(newPiece, pl.isWood() ? 2 : 4);
            pieceIsStone.put(newPiece, !pl.isWood());
        }));

        // Server-side hit or break effect. A break looks up the piece at the given position, plays
        // effects on all of its positions and then removes it from local tracking.
        ClientPlayNetworking.registerGlobalReceiver(FortniteBuildMod.SyncEffectPayload.ID, (pl, ctx) -> ctx.client().execute(() -> {
            // When no tracked piece contains the position, a break message plays nothing and
            // removes nothing.
            if (pl.isBreak()) {
                Set<class_2338> piece = getPieceAt(pl.pos());
                if (piece != null) {
                    for (class_2338 p : piece) addParticles(p, pl.isStone());
                    if (ctx.client().field_1724 != null) playSound(ctx.client().field_1724, pl.pos(), pl.isStone(), true);
                    // Runs last because destroyPiece removes the piece from the maps that
                    // getPieceAt and the loop above read.
                    destroyPiece(ctx.client().field_1687, piece, pl.isStone(), ctx.client().field_1724);
                }
            } else {
                addParticles(pl.pos(), pl.isStone());
                if (ctx.client().field_1724 != null) playSound(ctx.client().field_1724, pl.pos(), pl.isStone(), false);
            }
        }));

        // Server health update for a piece. Only damage stages are drawn here; a destroyed piece
        // is handled by the effect payload.
        ClientPlayNetworking.registerGlobalReceiver(FortniteBuildMod.SyncPieceUpdatePayload.ID, (pl, ctx) -> ctx.client().execute(() -> {
            if (!pl.destroyed()) {
                // Turns the health ratio into crack stage 0..9. hp 1 of 2 gives 10 - 5 = 5; hp 3
                // of 4 gives 10 - 7 = 3; full health gives stage 0.
                int breakStage = Math.max(0, Math.min(9, 10 - (int)((float)pl.hp() / pl.maxHp() * 10f)));
                // The progress entry is keyed by the position's hash, the same key
                // updateBreakProgress uses, so later updates replace the earlier crack.
                class_310.method_1551().field_1769.method_8569(pl.pos().hashCode(), pl.pos(), breakStage);
            }
        }));

        // In build mode the pencil's use action switches between wood and brick. The other
        // branches choose the result by whether slot 0 or 1 is selected while in build mode.
        UseItemCallback.EVENT.register((player, world, hand) -> {
            class_1799 stack = player.method_5998(hand);
            if (buildMode && stack.method_31574(ModItems.PENCIL)) {
                if (world.field_9236) {
                    // The material only changes when world.field_9236 is set, so one use toggles
                    // it once in this handler.
                    mat = (mat == Material.WOOD) ? Material.BRICK : Material.WOOD;
                    player.method_7353(class_2561.method_30163("素材: " + mat.name()), true);
                    player.method_5783(class_3417.field_15015.comp_349(), 1.0f, 1.0f);
                }
                return class_1271.method_22427(stack);
            }
            // While in build mode, slots 0 and 1 return method_22431; all other cases fall through
            // to method_22430.
            if (buildMode && (player.method_31548().field_7545 == 0 || player.method_31548().field_7545 == 1)) return class_1271.method_22431(stack);
            return class_1271.method_22430(stack);
        });

        // Only the main hand is handled. Guns and the pencil get field_5814 at once. Tracked build
        // blocks can be damaged only with the pickaxe; other build-block hits get field_5814, and
        // anything else gets field_5811.
        AttackBlockCallback.EVENT.register((player, world, hand, pos, direction) -> {
            if (hand != class_1268.field_5808) return class_1269.field_5811;
            class_1799 stack = player.method_5998(hand);
            if (stack.method_31574(ModItems.ASSAULT_RIFLE) || stack.method_31574(ModItems.PUMP_SHOTGUN) || stack.method_31574(ModItems.PENCIL)) {
                 return class_1269.field_5814;
            }
            class_2680 state = world.method_8320(pos);
            // Both checks are needed: the block type must be a build block, and the position must
            // belong to a tracked piece, so ordinary planks or stairs are not treated as pieces.
            if (isValidBuildBlock(state.method_26204()) && getPieceAt(pos) != null) {
                 if (stack.method_31574(ModItems.PICKAXE)) {
                     if (world.field_9236) {
                         if (class_310.method_1551().field_1761 != null) class_310.method_1551().field_1761.method_2925();
                         // The 10-tick cooldown on the pickaxe limits how often DestroyPayload can
                         // be sent while the attack key is held.
                         if (!player.method_7357().method_7904(ModItems.PICKAXE)) {
                             player.method_7357().method_7906(ModItems.PICKAXE, 10);
                             player.method_6104(class_1268.field_5808);
                             ClientPlayNetworking.send(new DestroyPayload(pos));
                         }
                     }
                     return class_1269.field_21466;
                 }
                 return class_1269.field_5814;
            }
            return class_1269.field_5811;
        });

        // Draws, in order: a gun crosshair, the ammo count with an out-of-ammo warning, a reload
        // or fire cooldown bar over the held slot, and finally the build UI when enabled. Nothing
        // is drawn without a player or while field_1842 is set.
        HudRenderCallback.EVENT.register((context, tickDelta) -> {
            class_310 client = class_310.method_1551();
            // Also skipped when field_1842 is set; renderPreview and renderUI check the same flag.
            if (client.field_1724 == null || client.field_1690.field_1842) return;
            class_1799 held = client.field_1724.method_6047();
            boolean isAR = held.method_31574(ModItems.ASSAULT_RIFLE);
            boolean isPump = held.method_31574(ModItems.PUMP_SHOTGUN);

            // The crosshair shows only in the view mode method_31034 reports, only for a gun, and
            // never in build mode. The AR gets four ticks and the shotgun a square.
            if (client.field_1690.method_31044().method_31034() && (isAR || isPump) && !buildMode) {
                boolean isAiming = client.field_1690.field_1904.method_1434(); 
                int cx = client.method_22683().method_4486() / 2, cy = client.method_22683().method_4502() / 2;
                int color = isAiming ? 0xAAFFFFFF : 0xFFFFFFFF;
                
                if (isAR) {
                    // Tick offsets are in a coordinate space halved by the scale below, so on
                    // screen the AR cross shrinks from a gap of 5 and arm length of 5 to 2 and 3
                    // while aiming.
                    int gap = isAiming ? 4 : 10;
                    int len = isAiming ? 6 : 10;
                    class_4587 matrices = context.method_51448();
                    matrices.method_22903();
                    matrices.method_46416(cx, cy, 0);
                    // Scales about the screen centre, because the translate to (cx, cy) is applied
                    // first and the rectangles are drawn around the origin.
                    matrices.method_22905(0.5f, 0.5f, 1.0f);
                    context.method_25294(-1, -gap - len, 1, -gap, color); // up
                    context.method_25294(-1, gap, 1, gap + len, color);   // down
                    context.method_25294(-gap - len, -1, -gap, 1, color); // left
                    context.method_25294(gap, -1, gap + len, 1, color);   // right
                    matrices.method_22909();
                } else if (isPump) {
                    // Square side in screen pixels: 30 normally, 20 while the aim key is held,
                    // centred on the screen middle.
                    int size = isAiming ? 20 : 30;
                    context.method_49601(cx - size/2, cy - size/2, size, size, color);
                }
            }

            // An empty string means no gun is held, which skips the whole ammo block below.
            String ammoText = "";
            boolean noAmmoAtAll = false;
            if (isAR) {
                ammoText = getAmmo(held, maxArAmmo) + " / " + maxArAmmo;
                // Out of ammo only when the magazine is empty and no matching ammo item is left
                // anywhere in the inventory; an empty gun with spare ammo stays white.
                if (getAmmo(held, maxArAmmo) <= 0 && getAmmoCount(client.field_1724, ModItems.MEDIUM_BULLET) <= 0) {
                    noAmmoAtAll = true;
                }
            } else if (isPump) {
                ammoText = getAmmo(held, maxShotgunAmmo) + " / " + maxShotgunAmmo;
                if (getAmmo(held, maxShotgunAmmo) <= 0 && getAmmoCount(client.field_1724, ModItems.GUNPOWDER_BULLET) <= 0) {
                    noAmmoAtAll = true;
                }
            }

            if (!ammoText.isEmpty()) {
                context.method_25303(client.field_1772, ammoText, 10, client.method_22683().method_4502() - 20, noAmmoAtAll ? 0xFFFF0000 : 0xFFFFFF);
                if (noAmmoAtAll) {
                    context.method_25303(client.field_1772, "OUT OF AMMO", client.method_22683().method_4486()/2 - client.field_1772.method_1727("OUT OF AMMO")/2, client.method_22683().method_4502()/2 + 20, 0xFFFF0000);
                }
            }

            // Overlay over the held hotbar slot that shrinks as the reload or fire cooldown runs
            // out.
            if (!buildMode && (isAR || isPump)) {
                int slot = client.field_1724.method_31548().field_7545;
                // Hotbar geometry: the bar starts 91 pixels left of centre and each slot is 20
                // wide. Slot 3 on a 480-wide screen gives x = 240 - 91 + 60 + 2 = 211.
                int x = client.method_22683().method_4486() / 2 - 91 + slot * 20 + 2, y = client.method_22683().method_4502() - 20;
                // Reload takes priority over fire cooldown. Each timer is divided by its starting
                // length: 60 for an AR reload, else 20; 4 for an AR shot, else 20. Halfway through
                // an AR reload gives 0.5, an overlay 8 pixels tall.
                float progress = (reloadTimer > 0) ? (float)reloadTimer / (isReloadingAR ? 60 : 20) : (shotDelay > 0) ? (float)shotDelay / (isAR ? 4 : 20) : 0f;
                if (progress > 0) {
                    int h = Math.round(16 * progress);
                    if (h > 0) context.method_25294(x, y + 16 - h, x + 16, y + 16, 0x7FFFFFFF);
                }
            }
            // Drawn last so the build bar sits on top of the HUD elements above.
            if (FortniteBuildConfig.showBuildUI) renderUI(context);
        });

        // Interpolates the decaying visual recoil with the partial tick from method_60637 so the
        // value moves smoothly between tick updates.
        WorldRenderEvents.LAST.register(ctx -> {
            class_310 client = class_310.method_1551();
            if (client.field_1724 == null) return;
            if (visualRecoil > 0 && !client.field_1690.field_1842) {
                float delta = ctx.tickCounter().method_60637(false);
                // Blends from last tick's value to the current one: delta 0.5 between 4.0 and 3.4
                // gives 3.7.
                float lerpedRecoil = class_3532.method_16439(delta, lastVisualRecoil, visualRecoil);
                class_4587 matrices = ctx.matrixStack();
                matrices.method_22903();
                matrices.method_22907(class_7833.field_40714.rotationDegrees(-lerpedRecoil * 2.0f));
                matrices.method_22909();
            }
        });

        // Runs after translucent geometry so the filled preview boxes blend over terrain and water
        // that is already drawn.
        WorldRenderEvents.AFTER_TRANSLUCENT.register(ctx -> {
            if (previewPos != null) renderPreview(ctx.matrixStack(), ctx.camera().method_19326());
        });


        // Entity attacks with either gun return field_5814, since gun damage is sent through
        // DamagePayload when firing instead.
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            class_1799 stack = player.method_5998(hand);
            if (stack.method_31574(ModItems.ASSAULT_RIFLE) || stack.method_31574(ModItems.PUMP_SHOTGUN)) return class_1269.field_5814;
            return class_1269.field_5811;
        });

        // Main per-tick logic. Order matters: UI toggle, recoil decay, timers and reload progress,
        // reload start, pickaxe breaking, firing, empty clicks, build keys, then preview and
        // placement. Several steps read timers that earlier steps just changed.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1724 == null) return;
            
            // Flips the build UI setting, saves it right away so it lasts across sessions, and
            // shows the new state through translated text.
            if (uiToggleKey.method_1436()) {
                FortniteBuildConfig.showBuildUI = !FortniteBuildConfig.showBuildUI;
                FortniteBuildConfig.save();
                client.field_1724.method_7353(class_2561.method_43471("config.fortnite.build_ui").method_27693(": ").method_10852(class_2561.method_43471(FortniteBuildConfig.showBuildUI ? "config.fortnite.on" : "config.fortnite.off")), true);
            }

            class_1799 held = client.field_1724.method_6047();

            // Save the old value before decaying so the render step can interpolate. At 0.85 per
            // tick a shotgun's 4.0 drops below 0.01 after roughly 37 ticks and then snaps to 0.
            lastVisualRecoil = visualRecoil;
            visualRecoil *= 0.85f;
            if (visualRecoil < 0.01f) visualRecoil = 0f;

            // Applies a quarter of the remaining kick through method_36457 by lowering the value
            // read from method_36455. The total applied converges to the amount added when firing.
            if (recoilVelocity > 0.01f) {
                float move = recoilVelocity * 0.25f;
                client.field_1724.method_36457(client.field_1724.method_36455() - move);
                recoilVelocity -= move;
            } else {
                recoilVelocity = 0f;
            }

            // Per-tick view of the main-hand stack. isBuilding covers the item tag field_15537 and
            // three listed items; it blocks reloading and firing.
            boolean isAR = held.method_31574(ModItems.ASSAULT_RIFLE), isSG = held.method_31574(ModItems.PUMP_SHOTGUN);
            boolean isBuilding = held.method_31573(class_3489.field_15537) || held.method_31574(class_1802.field_20412) || held.method_31574(class_1802.field_20391) || held.method_31574(class_1802.field_20390);
            // Equip progress climbs by 0.1 a tick to 1.0 while a gun is held and resets at once
            // when anything else is held.
            if (isAR || isSG) { if (equipProgress < 1.0f) equipProgress += 0.1f; } else equipProgress = 0f;
            if (shotDelay > 0) shotDelay--;
            // Leaving the slot where the reload began cancels it, so a reload never fills a
            // different stack than the one it started on.
            if (client.field_1724.method_31548().field_7545 != reloadingSlot) { isReloadingAR = false; isReloadingSG = false; reloadTimer = 0; reloadingSlot = -1; }
            // The reload key only triggers the hand animation here; the actual reload start is
            // found further down by polling the raw key state.
            if (reloadKey.method_1436()) {
                client.field_1724.method_6104(class_1268.field_5808);
                client.field_1773.field_4012.method_3215(class_1268.field_5808);
            }
            // Counts the reload down. While a reload is active the hand animation is replayed
            // every tick, and the ammo transfer happens on the tick the timer reaches 0.
            if (reloadTimer > 0) {
                reloadTimer--;
                if (isReloadingAR || isReloadingSG) client.field_1773.field_4012.method_3215(class_1268.field_5808);
                if (reloadTimer == 0) {
                    if (isReloadingAR) {
                        // The AR loads everything it can in one go at the end. With 12 loaded and
                        // 30 max, 18 are required; with 10 bullets in the inventory, 10 are loaded
                        // for a total of 22.
                        int currentAmmo = getAmmo(held, maxArAmmo), required = maxArAmmo - currentAmmo;
                        // When method_7337 is true, the whole shortfall counts as available and no
                        // inventory count is taken.
                        int toReload = Math.min(required, client.field_1724.method_7337() ? required : getAmmoCount(client.field_1724, ModItems.MEDIUM_BULLET));
                        if (toReload > 0) { consumeAmmoAmount(client.field_1724, ModItems.MEDIUM_BULLET, toReload); setAmmoClient(held, currentAmmo + toReload); client.field_1724.method_5783(class_3417.field_14725.comp_349(), 1.0f, 2.0f); }
                        isReloadingAR = false;
                    } else if (isReloadingSG) {
                        int currentAmmo = getAmmo(held, maxShotgunAmmo);
                        // The shotgun loads one shell per 20-tick cycle, and only while ammo
                        // remains and the magazine is below 5.
                        if ((client.field_1724.method_7337() ? 1 : getAmmoCount(client.field_1724, ModItems.GUNPOWDER_BULLET)) > 0 && currentAmmo < maxShotgunAmmo) {
                            consumeAmmoAmount(client.field_1724, ModItems.GUNPOWDER_BULLET, 1); setAmmoClient(held, currentAmmo + 1); client.field_1724.method_5783(class_3417.field_14962, 1.0f, 1.2f);
                            // When more shells fit and ammo remains, the timer and the gun
                            // cooldown are set to 20 again, so the reload repeats shell by shell
                            // until the gun is full or ammo runs out. Otherwise the finishing
                            // sound plays.
                            if (currentAmmo + 1 < maxShotgunAmmo && (client.field_1724.method_7337() || getAmmoCount(client.field_1724, ModItems.GUNPOWDER_BULLET) > 0)) { reloadTimer = 20; client.field_1724.method_7357().method_7906(ModItems.PUMP_SHOTGUN, 20); } 
                            else { isReloadingSG = false; client.field_1724.method_5783(class_3417.field_14725.comp_349(), 1.0f, 2.0f); }
                        } else isReloadingSG = false;
                    }
                }
            }
            // Switching to another kind of item, or holding a building item, stops the matching
            // reload. The next line then clears the timer when no reload is left.
            if (!isAR || isBuilding) isReloadingAR = false;
            if (!isSG || isBuilding) isReloadingSG = false;
            if (!isReloadingAR && !isReloadingSG) reloadTimer = 0;
            // Polls the bound key directly through the window handle so holding it keeps trying.
            // It is ignored while any screen is open (field_1755 non-null).
            boolean rPressed = client.field_1755 == null && class_3675.method_15987(client.method_22683().method_4490(), KeyBindingHelper.getBoundKeyOf(reloadKey).method_1444());
            // Holding the attack key with an empty magazine starts a reload automatically.
            boolean autoReload = client.field_1690.field_1886.method_1434() && ((isAR && getAmmo(held, maxArAmmo) <= 0) || (isSG && getAmmo(held, maxShotgunAmmo) <= 0));
            // A reload can only start when none is running, so holding the key does not restart
            // the timer.
            if (!isBuilding && (rPressed || autoReload) && reloadTimer <= 0) {
                // The AR needs an unfilled magazine and either method_7337 or at least one bullet.
                // It locks for 60 ticks and records the slot; the shotgun branch does the same
                // with 20 ticks and shells.
                if (isAR && getAmmo(held, maxArAmmo) < maxArAmmo && (client.field_1724.method_7337() || getAmmoCount(client.field_1724, ModItems.MEDIUM_BULLET) > 0)) { isReloadingAR = true; reloadTimer = 60; reloadingSlot = client.field_1724.method_31548().field_7545; client.field_1724.method_7357().method_7906(ModItems.ASSAULT_RIFLE, 60); } 
                else if (isSG && getAmmo(held, maxShotgunAmmo) < maxShotgunAmmo && (client.field_1724.method_7337() || getAmmoCount(client.field_1724, ModItems.GUNPOWDER_BULLET) > 0)) { isReloadingSG = true; reloadTimer = 20; reloadingSlot = client.field_1724.method_31548().field_7545; client.field_1724.method_7357().method_7906(ModItems.PUMP_SHOTGUN, 20); }
            }

            // Holding attack outside build mode while aiming at a build block stops the
            // block-breaking process (method_2925) and, with the pickaxe, damages the tracked
            // piece once per cooldown.
            if (client.field_1690.field_1886.method_1434() && !buildMode) {
                class_239 hit = client.field_1765;
                if (hit != null && hit.method_17783() == class_239.class_240.field_1332) {
                    class_2338 pos = ((class_3965)hit).method_17777();
                    class_2680 state = client.field_1687.method_8320(pos);
                    if (isValidBuildBlock(state.method_26204())) {
                        if (client.field_1761 != null) client.field_1761.method_2925();
                        if (held.method_31574(ModItems.PICKAXE)) {
                            if (!client.field_1724.method_7357().method_7904(ModItems.PICKAXE)) {
                                Set<class_2338> hitPiece = getPieceAt(pos);
                                if (hitPiece != null) {
                                    class_2338 uniquePos = null;
                                    // Sends a position that belongs only to this piece where one
                                    // exists, so the server's lookup cannot resolve to a
                                    // neighbouring piece that shares the hit block. Otherwise the
                                    // hit position itself is used.
                                    for (class_2338 p : hitPiece) if (!isBlockShared(p, hitPiece)) { uniquePos = p; break; }
                                    if (uniquePos == null) uniquePos = pos;
                                    
                                    ClientPlayNetworking.send(new DestroyPayload(uniquePos));
                                    client.field_1724.method_7357().method_7906(ModItems.PICKAXE, 10);
                                    client.field_1724.method_6104(class_1268.field_5808);
                                    
                                    // Local health is updated right away for feedback. A piece
                                    // with no stored health starts from its maximum, so its first
                                    // hit leaves 1 (wood) or 3 (brick).
                                    boolean isStone = isStonePieceSafe(hitPiece);
                                    int maxHP = isStone ? 4 : 2;
                                    // Reaching 0 removes the piece locally; otherwise the cracks
                                    // on every position of the piece are updated.
                                    int currHP = pieceHealth.getOrDefault(hitPiece, maxHP) - 1;
                                    if (currHP <= 0) {
                                        destroyPiece(client.field_1687, hitPiece, isStone, client.field_1724);
                                    } else {
                                        pieceHealth.put(hitPiece, currHP);
                                        updateBreakProgress(hitPiece, currHP, maxHP);
                                        addParticles(pos, isStone);
                                        playSound(client.field_1724, pos, isStone, false);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Firing needs the attack key held and no shot cooldown, and is blocked for building
            // items and the pickaxe. Firing cancels any reload in progress first.
            if (client.field_1690.field_1886.method_1434() && shotDelay <= 0 && !isBuilding && !held.method_31574(ModItems.PICKAXE)) {
                if (isSG) {
                    // The shot uses the current count, then stores one less and sends it;
                    // shotDelay 20 spaces shotgun shots one second apart.
                    if (getAmmo(held, maxShotgunAmmo) > 0) { isReloadingSG = false; reloadTimer = 0; shootShotgun(client); setAmmoClient(held, getAmmo(held, maxShotgunAmmo) - 1); shotDelay = 20; }
                    else if (getAmmoCount(client.field_1724, ModItems.GUNPOWDER_BULLET) <= 0 && emptyClickTimer <= 0) { emptyClickTimer = 5; shotDelay = 10; }
                } else if (isAR) {
                    // The AR's 4-tick delay allows five shots a second while attack is held.
                    if (getAmmo(held, maxArAmmo) > 0) { isReloadingAR = false; reloadTimer = 0; shootAR(client); setAmmoClient(held, getAmmo(held, maxArAmmo) - 1); shotDelay = 4; }
                    else if (getAmmoCount(client.field_1724, ModItems.MEDIUM_BULLET) <= 0 && emptyClickTimer <= 0) { emptyClickTimer = 5; shotDelay = 10; }
                }
            }
            // Plays the click on counts 5 and 2, then decrements, so one empty trigger pull gives
            // two clicks three ticks apart.
            if (emptyClickTimer > 0) { if (emptyClickTimer == 5 || emptyClickTimer == 2) client.field_1724.method_5783(class_3417.field_15015.comp_349(), 1.0f, 2.0f); emptyClickTimer--; }
            // The toggle key switches build mode; each shape key below also enters build mode if
            // it is off, but never leaves it.
            if (buildModeKey.method_1436()) { if (!buildMode) enterBuildMode(client); else exitBuildMode(client); }
            if (wallKey.method_1436()) { mode = Mode.WALL; if (!buildMode) enterBuildMode(client); }
            if (floorKey.method_1436()) { mode = Mode.FLOOR; if (!buildMode) enterBuildMode(client); }
            if (stairKey.method_1436()) { mode = Mode.STAIR; if (!buildMode) enterBuildMode(client); }
            if (roofKey.method_1436()) { mode = Mode.ROOF; if (!buildMode) enterBuildMode(client); }
            // Cycles 0 to 3; four presses bring the piece back to its starting direction.
            if (rotateKey.method_1436()) rotation = (rotation + 1) % 4;
            // The preview and placement run only while the pencil is held in build mode; any other
            // item clears previewPos, which hides the preview.
            if (buildMode && held.method_31574(ModItems.PENCIL)) {
                updatePreview(client);
                // Returning here ends this tick's handler early; the later checks rely on
                // previewPos.
                if (previewPos == null) return;
                long now = System.currentTimeMillis();
                class_2338[] targets = getTargets(client);
                // The placement checks are recomputed here, separately from the canPlace flag set
                // by updatePreview.
                if (client.field_1690.field_1886.method_1434() && targets != null && canPlace(client.field_1687, targets)) {
                    // Throttles placement while attack is held to one piece per 100 ms.
                    if (now - lastBuildTime < 100) return;
                    // consumeMaterial must run before place because it sets lastConsumedItem,
                    // which place sends; it is cleared right after.
                    if (consumeMaterial(client)) { place(client); lastBuildTime = now; lastConsumedItem = null; }
                }
            } else previewPos = null;
        });

        // Separate tick handler for muzzle flash particles, one per tick while each flash counter
        // lasts: 5 ticks after an AR shot, 10 after a shotgun shot.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1724 == null || client.field_1687 == null) return;
            class_243 look = client.field_1724.method_5663();
            // Cross product of the look vector with straight up, normalised, to get a sideways
            // axis. Adding 0.3 along it puts the muzzle beside the view instead of in the centre.
            class_243 right = look.method_1036(new class_243(0, 1, 0)).method_1029();
            class_243 start = client.field_1724.method_5836(1.0f);
            class_243 muzzlePos = start.method_1019(look.method_1021(0.7)).method_1019(right.method_1021(0.3));
            if (arFlashTicks > 0) { client.field_1687.method_8406(class_2398.field_11251, muzzlePos.field_1352, muzzlePos.field_1351, muzzlePos.field_1350, 0, 0.05, 0); arFlashTicks--; }
            if (shotgunFlashTicks > 0) { client.field_1687.method_8406(class_2398.field_11237, muzzlePos.field_1352, muzzlePos.field_1351, muzzlePos.field_1350, 0, 0.1, 0); shotgunFlashTicks--; }
        });
    }

    /**
     * Sets the same crack stage on every position of the piece, using the same 0..9 mapping as the
     * server update handler, so the whole piece shows uniform damage.
     */
    private void updateBreakProgress(Set<class_2338> piece, int hp, int max) {
        // Example: hp 2 of 4 gives 10 - 5 = stage 5; hp 4 of 4 gives stage 0.
        int breakStage = Math.max(0, Math.min(9, 10 - (int)((float)hp / max * 10f)));
        for (class_2338 p : piece) class_310.method_1551().field_1769.method_8569(p.hashCode(), p, breakStage);
    }

    /**
     * Clears the cracks on every position of the piece (stage -1, keyed by position hash) and then
     * removes the piece from all three tracking collections. The blocks themselves are left alone
     * here.
     */
    private void destroyPiece(class_1937 world, Set<class_2338> piece, boolean isStone, class_1657 player) {
        if (piece == null) return;
        for (class_2338 p : piece) {
            class_310.method_1551().field_1769.method_8569(p.hashCode(), p, -1);
        }
        builtPieces.remove(piece);
        pieceHealth.remove(piece);
        pieceIsStone.remove(piece);
    }

    /**
     * Hitscan AR shot: adds recoil, flash and sound, shoots a 100-block ray clipped by blocks,
     * then looks for the nearest entity along the clipped segment and sends 6.0 damage for it.
     */
    private void shootAR(class_310 client) {
        class_746 player = client.field_1724;
        if (player == null) return;
        
        // Recoil here is small next to the shotgun's 5.0 kick and 4.0 visual.
        recoilVelocity += 1.0f; 
        arFlashTicks = 5;
        visualRecoil += 1.5f;
        player.method_5783(class_3417.field_14600, 0.8f, 1.5f);
        
        class_243 look = player.method_5663();
        class_243 start = player.method_5836(1.0f);
        
        // 銃口が視点の右側に来るように計算
        class_243 right = look.method_1036(new class_243(0, 1, 0)).method_1029();
        // Muzzle 0.7 forward and 0.3 to the side of the eye position; shootShotgun uses 0.5
        // forward.
        class_243 muzzlePos = start.method_1019(look.method_1021(0.7)).method_1019(right.method_1021(0.3));
        player.method_37908().method_8406(class_2398.field_11248, muzzlePos.field_1352, muzzlePos.field_1351, muzzlePos.field_1350, look.field_1352 * 0.1, look.field_1351 * 0.1, look.field_1350 * 0.1);
        
        double range = 100.0;
        class_243 end = start.method_1019(look.method_1021(range));
        // The end point moves to the first block hit, so entities behind walls are outside the
        // segment searched below.
        end = player.method_37908().method_17742(new class_3959(start, end, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, player)).method_17784(); // blocks stop the bullet
        // The search box is the player's bounds stretched along the full 100-block look vector and
        // grown by 0.5. It skips entities failing either method_7325 or method_5863 and passes
        // range squared as the distance limit.
        class_3966 entityHit = class_1675.method_18075(
            player, start, end, player.method_5829().method_18804(look.method_1021(range)).method_1014(0.5),
            entity -> !entity.method_7325() && entity.method_5863(), range * range
        );
        
        if (entityHit != null && entityHit.method_17782() != null) {
            // Damage is applied by the server; the client only sends the entity id and the amount.
            ClientPlayNetworking.send(new DamagePayload(entityHit.method_17782().method_5628(), 6.0f));
            
            // 着弾時の赤いエフェクト
            for (int i = 0; i < 5; i++) {
                player.method_37908().method_8406(
                    new class_2390(new Vector3f(1.0f, 0.0f, 0.0f), 1.0f),
                    entityHit.method_17784().field_1352, entityHit.method_17784().field_1351, entityHit.method_17784().field_1350,
                    (player.method_59922().method_43058() - 0.5) * 0.1, player.method_59922().method_43058() * 0.1, (player.method_59922().method_43058() - 0.5) * 0.1
                );
            }
        }
    }

    /**
     * Eight-pellet shot. Each pellet gets a random spread, is clipped by blocks at 20 blocks, and
     * adds falloff damage, boosted for head hits, to a single total that is sent once.
     */
    private void shootShotgun(class_310 client) {
        class_746 player = client.field_1724;
        if (player == null) return;
        
        // Large kick: 5.0 of pitch velocity adds up to 5 over the following ticks.
        recoilVelocity += 5.0f; 
        shotgunFlashTicks = 10;
        visualRecoil += 4.0f;
        player.method_5783(class_3417.field_15152.comp_349(), 1.0f, 1.0f);
        
        class_243 look = player.method_5663();
        class_243 start = player.method_5836(1.0f);
        
        class_243 right = look.method_1036(new class_243(0, 1, 0)).method_1029();
        class_243 muzzlePos = start.method_1019(look.method_1021(0.5)).method_1019(right.method_1021(0.3));
        
        float maxRange = 20.0f;
        
        float totalDamage = 0.0f;
        class_1309 lastHitEntity = null;
        
        // Each pellet gets one wider, cosmetic spread (0.4) for its particle and a separate,
        // narrower spread (0.2) for the hit test, so the particles do not show the actual pellet
        // paths.
        for (int i = 0; i < 8; i++) {
            // 散弾ごとにパーティクルを放出 (散弾の雰囲気を出す)
            class_243 particleLook = look.method_1031((player.method_59922().method_43057() - 0.5f) * 0.4f, (player.method_59922().method_43057() - 0.5f) * 0.4f, (player.method_59922().method_43057() - 0.5f) * 0.4f);
            player.method_37908().method_8406(class_2398.field_11240, muzzlePos.field_1352, muzzlePos.field_1351, muzzlePos.field_1350, particleLook.field_1352 * 0.3, particleLook.field_1351 * 0.3, particleLook.field_1350 * 0.3);

            // ランダムな散布角で当たり判定を計算
            class_243 spreadLook = look.method_1031((player.method_59922().method_43058() - 0.5) * 0.2, (player.method_59922().method_43058() - 0.5) * 0.2, (player.method_59922().method_43058() - 0.5) * 0.2).method_1029();
            // The pellet direction is normalised after adding spread, so every pellet's maximum
            // range stays 20 blocks.
            class_243 end = start.method_1019(spreadLook.method_1021(maxRange));
            end = player.method_37908().method_17742(new class_3959(start, end, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, player)).method_17784(); // blocks stop the pellet
            
            // Same entity search as the AR but per pellet, with a 20-block box and distance limit.
            class_3966 entityHit = class_1675.method_18075(
                player, start, end, player.method_5829().method_18804(spreadLook.method_1021(maxRange)).method_1014(0.5),
                entity -> !entity.method_7325() && entity.method_5863(), maxRange * maxRange
            );
            
            if (entityHit != null && entityHit.method_17782() instanceof class_1309 target) {
                lastHitEntity = target;
                double dist = start.method_1022(entityHit.method_17784());
                // Linear falloff: a pellet hitting at 5 blocks keeps 0.75 and deals 1.5; at 20
                // blocks or more it deals 0.
                float falloff = (float) Math.max(0, 1.0 - (dist / maxRange));
                float dmg = 2.0f * falloff;
                
                // ヘッドショット判定
                if (entityHit.method_17784().field_1351 > target.method_23318() + target.method_18381(target.method_18376()) - 0.25) {
                    dmg *= 1.5f;
                    // ヘッドショットエフェクト
                    player.method_37908().method_8406(class_2398.field_11205, entityHit.method_17784().field_1352, entityHit.method_17784().field_1351, entityHit.method_17784().field_1350, 0, 0.2, 0);
                }
                
                // ヒットエフェクト
                player.method_37908().method_8406(class_2398.field_11209, entityHit.method_17784().field_1352, entityHit.method_17784().field_1351, entityHit.method_17784().field_1350, 0, 0.1, 0);
                // Pellet damage is added together whichever entity each pellet hit; the total goes
                // to the last living entity hit.
                totalDamage += dmg;
            }
        }
        
        // Totals of 0.1 or less, such as pellets at the very edge of range, send nothing.
        if (lastHitEntity != null && totalDamage > 0.1f) {
            ClientPlayNetworking.send(new DamagePayload(lastHitEntity.method_5628(), totalDamage));
        }
    }

    /**
     * Returns true only if every target is air or a slab and at least one target has a non-air
     * block among its 26 neighbours. An empty array returns false.
     */
    private boolean canPlace(class_1937 world, class_2338[] positions) {
        boolean connected = false;
        for (class_2338 pos : positions) {
            class_2680 state = world.method_8320(pos);
            // Slabs are accepted as replaceable, so a piece can be placed over slab positions,
            // such as the slab rows of floors or roofs.
            if (!state.method_26215() && !(state.method_26204() instanceof class_2482)) return false;
            
            // 周囲を厳格にチェック (6方向ではなく26方向)
            for (int x = -1; x <= 1; x++) {
                for (int y = -1; y <= 1; y++) {
                    for (int z = -1; z <= 1; z++) {
                        if (x == 0 && y == 0 && z == 0) continue;
                        // The neighbour check includes diagonals, so a piece touching an existing
                        // block only at an edge or corner still counts as connected.
                        if (!world.method_8320(pos.method_10069(x, y, z)).method_26215()) connected = true;
                    }
                }
            }
        }
        // connected is shared by all targets, so one attached target is enough for the whole
        // piece.
        return connected;
    }

    /**
     * Casts a 3-block ray from the eye. On a block hit it uses the adjacent position on the hit
     * face, otherwise the ray end, then snaps that to the size-wide grid and refreshes canPlace.
     */
    private void updatePreview(class_310 client) {
        class_243 start = client.field_1724.method_5836(1.0f), look = client.field_1724.method_5828(1.0f), end = start.method_1019(look.method_1021(3.0));
        class_3965 hit = client.field_1687.method_17742(new class_3959(start, end, class_3959.class_3960.field_17559, class_3959.class_242.field_1348, client.field_1724));
        // method_10093 with the hit side gives the empty position in front of the face that was
        // hit, not the solid block.
        class_2338 base = (hit.method_17783() == class_239.class_240.field_1332) ? hit.method_17777().method_10093(hit.method_17780()) : class_2338.method_49638(end);
        
        int size = FortniteBuildConfig.getBuildSize();
        // Lowest offset of a piece relative to its origin: size 3 gives -1 (cells -1..1); size 4
        // gives -1 (cells -1..2), so even sizes extend one more cell on the positive side.
        int min = -(size / 2) + (size % 2 == 0 ? 1 : 0);
        
        // 統一された整数演算による場所合わせ
        int offset = -min;
        
        // floorDiv rounds toward negative infinity, so negative coordinates snap the same way. For
        // size 3, x = 4 gives floorDiv(5, 3) * 3 = 3, whose cells 2..4 contain 4; x = 5 moves on
        // to 6.
        int x = Math.floorDiv(base.method_10263() + offset, size) * size;
        int y = Math.floorDiv(base.method_10264() + offset, size) * size;
        int z = Math.floorDiv(base.method_10260() + offset, size) * size;
        previewPos = new class_2338(x, y, z);
        
        // The colour flag needs both a valid placement and at least one material item, or
        // method_7337.
        canPlace = canPlace(client.field_1687, getTargets(client)) && hasMaterial(client);
    }

    /**
     * Registers the new piece locally first, sets each block state on the client world, then sends
     * the packed description so the server places it and syncs it back.
     */
    private void place(class_310 client) {
        class_2338[] targets = getTargets(client);
        if (targets == null || targets.length == 0) return;
        
        // 対象ブロックを 1 つのピースとしてまとめる
        Set<class_2338> newPiece = new HashSet<>(Arrays.asList(targets));
        // An equal earlier piece is replaced, and health resets through the map's content-equal
        // key.
        builtPieces.removeIf(p -> p.equals(newPiece));
        builtPieces.add(newPiece);
        // Wood pieces take 2 hits and brick pieces 4; the server sync uses the same values.
        pieceHealth.put(newPiece, mat == Material.WOOD ? 2 : 4);
        pieceIsStone.put(newPiece, mat == Material.BRICK);

        for (class_2338 target : targets) {
            // Each block gets a state from its position relative to previewPos, so roof edges and
            // stair facings come out right. Flag 19 is passed to method_8652 unchanged.
            class_2680 state = getState(client, target, previewPos);
            client.field_1687.method_8652(target, state, 19);
        }
        
        // 建築情報（素材アイテム, 位置, 種類, 向き）をまとめてサーバーへ送信
        int itemId = lastConsumedItem != null ? class_7923.field_41178.method_10206(lastConsumedItem) : -1;
        int size = FortniteBuildConfig.getBuildSize();
        // Packs thousands = size, hundreds = mode ordinal, tens = rotation, units = material (0
        // wood, 1 brick). Size 3, WALL, rotation 2, brick gives 3000 + 100 + 20 + 1 = 3121.
        int typeIndex = size * 1000 + mode.ordinal() * 100 + rotation * 10 + (mat == Material.WOOD ? 0 : 1);
        ClientPlayNetworking.send(new BuildPayload(itemId, previewPos, typeIndex, client.field_1724.method_5735().method_10146()));
    }

    /**
     * Chooses the block state for one target: slabs for floors, stairs turned to the rotated
     * facing, roof stairs by which edge ring the position sits on, and full planks for walls and
     * anything else.
     */
    private class_2680 getState(class_310 client, class_2338 pos, class_2338 basePos) {
        class_2248 plank = (mat == Material.WOOD) ? class_2246.field_10161 : class_2246.field_10104;
        class_2248 stair = (mat == Material.WOOD) ? class_2246.field_10563 : class_2246.field_10089;
        class_2248 slab = (mat == Material.WOOD) ? class_2246.field_10119 : class_2246.field_10191;
        class_2350 dir = client.field_1724.method_5735();
        // Same facing rotation as getTargets, so the preview, the state and the target shape
        // always agree.
        for(int i=0; i<rotation; i++) dir = dir.method_10170();
        
        // Floor pieces are slabs with a fixed field_12681 slab property, a state that canPlace
        // also accepts as replaceable.
        if (mode == Mode.FLOOR) return slab.method_9564().method_11657(class_2482.field_11501, class_2771.field_12681);
        if (mode == Mode.STAIR) return stair.method_9564().method_11657(class_2510.field_11571, dir).method_11657(class_2510.field_11565, class_2778.field_12710);
        if (mode == Mode.ROOF) {
            int size = FortniteBuildConfig.getBuildSize();
            int min = -(size / 2) + (size % 2 == 0 ? 1 : 0);
            int max = size / 2;
            int dx = pos.method_10263() - basePos.method_10263();
            int dz = pos.method_10260() - basePos.method_10260();
            int ring = pos.method_10264() - basePos.method_10264();
            
            // 一番上の層はスラブにする
            if (ring == (size - 1) / 2) {
                return slab.method_9564().method_11657(class_2482.field_11501, class_2771.field_12681);
            }
            
            // A position lies on an edge of its ring when its offset is exactly ring cells in from
            // min or max. Size 3, ring 0: dx = -1 is on the min X edge, dx = 1 on the max X edge.
            boolean reachedMinX = (dx == min + ring);
            boolean reachedMaxX = (dx == max - ring);
            boolean reachedMinZ = (dz == min + ring);
            boolean reachedMaxZ = (dz == max - ring);
            
            // Corners, matched on two edges at once, take the field_12708 shape and one of four
            // facings; they are checked before single edges so a corner never falls through to a
            // straight edge.
            if (reachedMinX && reachedMinZ) return stair.method_9564().method_11657(class_2510.field_11571, class_2350.field_11035).method_11657(class_2510.field_11565, class_2778.field_12708);
            if (reachedMaxX && reachedMinZ) return stair.method_9564().method_11657(class_2510.field_11571, class_2350.field_11039).method_11657(class_2510.field_11565, class_2778.field_12708);
            if (reachedMinX && reachedMaxZ) return stair.method_9564().method_11657(class_2510.field_11571, class_2350.field_11034).method_11657(class_2510.field_11565, class_2778.field_12708);
            if (reachedMaxX && reachedMaxZ) return stair.method_9564().method_11657(class_2510.field_11571, class_2350.field_11043).method_11657(class_2510.field_11565, class_2778.field_12708);
            
            // Straight edges take field_12710 and face one of four fixed directions that do not
            // depend on the player or on rotation.
            if (reachedMinZ) return stair.method_9564().method_11657(class_2510.field_11571, class_2350.field_11035).method_11657(class_2510.field_11565, class_2778.field_12710);
            if (reachedMaxZ) return stair.method_9564().method_11657(class_2510.field_11571, class_2350.field_11043).method_11657(class_2510.field_11565, class_2778.field_12710);
            if (reachedMinX) return stair.method_9564().method_11657(class_2510.field_11571, class_2350.field_11034).method_11657(class_2510.field_11565, class_2778.field_12710);
            if (reachedMaxX) return stair.method_9564().method_11657(class_2510.field_11571, class_2350.field_11039).method_11657(class_2510.field_11565, class_2778.field_12710);
        }
        // Walls and roof positions on no ring edge end up as full plank blocks; a roof built this
        // way always matches a ring edge or the cap.
        return plank.method_9564();
    }

    /**
     * Lists the positions of the selected piece around previewPos with the rotated facing. Sizes
     * come from the config; mode NONE or a null preview gives an empty array.
     */
    private class_2338[] getTargets(class_310 client) {
        // An empty array here, together with canPlace returning false for it, blocks placement
        // without a preview.
        if (previewPos == null) return new class_2338[0];
        class_2350 dir = client.field_1724.method_5735();
        for(int i=0; i<rotation; i++) dir = dir.method_10170();
        
        int size = FortniteBuildConfig.getBuildSize();
        // Cell span from min to max is exactly size: size 3 spans -1..1, size 4 spans -1..2.
        int min = -(size / 2) + (size % 2 == 0 ? 1 : 0);
        int max = size / 2;
        
        List<class_2338> list = new ArrayList<>();
        if (mode == Mode.WALL) {
            // Pushes the wall just past the piece's cells along the facing: max + 1 cells on the
            // positive side, |min - 1| on the negative. For size 3 both are 2, so the wall stands
            // one cell outside the cell.
            int dist = (dir.method_10171() == class_2350.class_2352.field_11056) ? max + 1 : Math.abs(min - 1);
            class_2338 base = previewPos.method_10079(dir, dist);
            for (int y = 0; y < size; y++) {
                for (int x = min; x <= max; x++) {
                    list.add(dir.method_10166() == class_2350.class_2351.field_11051 ? base.method_10069(x, y, 0) : base.method_10069(0, y, x));
                }
            }
        } else if (mode == Mode.FLOOR) {
            for (int x = min; x <= max; x++) {
                for (int z = min; z <= max; z++) {
                    list.add(previewPos.method_10069(x, 0, z));
                }
            }
        } else if (mode == Mode.STAIR) {
            // 階段のロジック
            int sign = (dir.method_10171() == class_2350.class_2352.field_11056) ? 1 : -1;
            for (int step = 0; step < size; step++) {
                // Offsets mirror with the facing sign so a staircase covers the same cells
                // whichever way it faces. Size 4 positive gives -1..2 along the facing; negative
                // gives -2..1 along a negative facing, the same -1..2 in world terms.
                int forwardOffset = (sign > 0) ? (min + step) : (-(max - step)); // 負方向なら逆転
                for (int side = min; side <= max; side++) {
                    class_2338 p = previewPos.method_10079(dir, forwardOffset).method_10069(0, step, 0);
                    list.add(dir.method_10166() == class_2350.class_2351.field_11051 ? p.method_10069(side, 0, 0) : p.method_10069(0, 0, side));
                }
            }
        } else if (mode == Mode.ROOF) {
            for (int x = min; x <= max; x++) {
                for (int z = min; z <= max; z++) {
                    // Distance to the nearest X and Z edge; their minimum is the ring and also the
                    // height. For size 3, the border rows sit at y + 0 and the centre at y + 1.
                    int distX = Math.min(x - min, max - x);
                    int distZ = Math.min(z - min, max - z);
                    int ring = Math.min(distX, distZ);
                    list.add(previewPos.method_10069(x, ring, z));
                }
            }
        }
        return list.toArray(new class_2338[0]);
    }

    /**
     * Static twin of getTargets for server sync. It takes the shape id, rotation, base facing and
     * size from the payload instead of from local state and returns a set for use as a piece key.
     * Mode ids 1 to 4 match the Mode ordinals.
     */
    private static Set<class_2338> getTargetsForSync(class_2338 previewPos, int mode, int rot, class_2350 dir, int size) {
        for(int i=0; i<rot; i++) dir = dir.method_10170();
        Set<class_2338> targets = new HashSet<>();
        
        // Same min/max rule as getTargets, so a synced piece has the same position set as the
        // locally placed one and the content-equal replacement works.
        int min = -(size / 2) + (size % 2 == 0 ? 1 : 0);
        int max = size / 2;

        // Ids outside 1 to 4 fall through every branch and return an empty set.
        if (mode == 1) { // Wall Mode
            int dist = (dir.method_10171() == class_2350.class_2352.field_11056) ? max + 1 : Math.abs(min - 1);
            class_2338 base = previewPos.method_10079(dir, dist);
            for (int y = 0; y < size; y++) {
                for (int x = min; x <= max; x++) {
                    targets.add(dir.method_10166() == class_2350.class_2351.field_11051 ? base.method_10069(x, y, 0) : base.method_10069(0, y, x));
                }
            }
        } else if (mode == 2) { // Floor Mode
            for (int x = min; x <= max; x++) {
                for (int z = min; z <= max; z++) {
                    targets.add(previewPos.method_10069(x, 0, z));
                }
            }
        } else if (mode == 3) { // Stair Mode
            for (int step = 0; step < size; step++) {
                int forwardOffset = (dir.method_10171() == class_2350.class_2352.field_11056) ? (min + step) : (-(max - step));
                for (int side = min; side <= max; side++) {
                    class_2338 p = previewPos.method_10079(dir, forwardOffset).method_10069(0, step, 0);
                    targets.add(dir.method_10166() == class_2350.class_2351.field_11051 ? p.method_10069(side, 0, 0) : p.method_10069(0, 0, side));
                }
            }
        } else if (mode == 4) { // Roof Mode
            for (int x = min; x <= max; x++) {
                for (int z = min; z <= max; z++) {
                    int distX = Math.min(x - min, max - x);
                    int distZ = Math.min(z - min, max - z);
                    int ring = Math.min(distX, distZ);
                    targets.add(previewPos.method_10069(x, ring, z));
                }
            }
        }
        return targets;
    }

    /**
     * Writes 24 vertices, four per face for six faces, as quads in the current pose's coordinates.
     * Each face's corners are listed in opposite order from its opposite face.
     */
    private static void drawFilledBox(class_4587 matrices, class_4588 vertexConsumer, float minX, float minY, float minZ, float maxX, float maxY, float maxZ, float r, float g, float b, float a) {
        // Taken from the current matrix stack entry, so the caller's translation relative to the
        // camera applies to every vertex.
        Matrix4f pos = matrices.method_23760().method_23761();
        
        // Front
        vertexConsumer.method_22918(pos, minX, minY, maxZ).method_22915(r, g, b, a);
        vertexConsumer.method_22918(pos, maxX, minY, maxZ).method_22915(r, g, b, a);
        vertexConsumer.method_22918(pos, maxX, maxY, maxZ).method_22915(r, g, b, a);
        vertexConsumer.method_22918(pos, minX, maxY, maxZ).method_22915(r, g, b, a);
        // Back
        vertexConsumer.method_22918(pos, minX, minY, minZ).method_22915(r, g, b, a);
        vertexConsumer.method_22918(pos, minX, maxY, minZ).method_22915(r, g, b, a);
        vertexConsumer.method_22918(pos, maxX, maxY, minZ).method_22915(r, g, b, a);
        vertexConsumer.method_22918(pos, maxX, minY, minZ).method_22915(r, g, b, a);
        // Top
        vertexConsumer.method_22918(pos, minX, maxY, minZ).method_22915(r, g, b, a);
        vertexConsumer.method_22918(pos, minX, maxY, maxZ).method_22915(r, g, b, a);
        vertexConsumer.method_22918(pos, maxX, maxY, maxZ).method_22915(r, g, b, a);
        vertexConsumer.method_22918(pos, maxX, maxY, minZ).method_22915(r, g, b, a);
        // Bottom
        vertexConsumer.method_22918(pos, minX, minY, minZ).method_22915(r, g, b, a);
        vertexConsumer.method_22918(pos, maxX, minY, minZ).method_22915(r, g, b, a);
        vertexConsumer.method_22918(pos, maxX, minY, maxZ).method_22915(r, g, b, a);
        vertexConsumer.method_22918(pos, minX, minY, maxZ).method_22915(r, g, b, a);
        // Right
        vertexConsumer.method_22918(pos, maxX, minY, minZ).method_22915(r, g, b, a);
        vertexConsumer.method_22918(pos, maxX, maxY, minZ).method_22915(r, g, b, a);
        vertexConsumer.method_22918(pos, maxX, maxY, maxZ).method_22915(r, g, b, a);
        vertexConsumer.method_22918(pos, maxX, minY, maxZ).method_22915(r, g, b, a);
        // Left
        vertexConsumer.method_22918(pos, minX, minY, minZ).method_22915(r, g, b, a);
        vertexConsumer.method_22918(pos, minX, minY, maxZ).method_22915(r, g, b, a);
        vertexConsumer.method_22918(pos, minX, maxY, maxZ).method_22915(r, g, b, a);
        vertexConsumer.method_22918(pos, minX, maxY, minZ).method_22915(r, g, b, a);
    }

    /**
     * Draws the preview outline, or outline plus translucent fill, for every target's shape. It is
     * offset from the camera position and coloured by canPlace.
     */
    private void renderPreview(class_4587 matrices, class_243 cam) {
        class_310 mc = class_310.method_1551();
        // Besides a null preview, skips drawing outside build mode, without a world or player, or
        // while field_1842 is set.
        if (!buildMode || mc.field_1687 == null || mc.field_1724 == null || mc.field_1690.field_1842 || previewPos == null) return;
        class_2338[] targets = getTargets(mc);
        if (targets == null || targets.length == 0) return;

        // One lines buffer is shared by both preview styles, so the outlines go through the normal
        // buffered line pass.
        class_4588 vcLines = mc.method_22940().method_23000().getBuffer(class_1921.method_23594());
        // The fill path builds its own quad batch with a position-colour shader and blending on,
        // then restores blending when done.
        if (FortniteBuildConfig.useTranslucentPreview) {
            // 1. 枠線 (WireFrame)
            for (class_2338 p : targets) {
                class_2680 state = getState(mc, p, previewPos);
                class_265 shape = state.method_26218(mc.field_1687, p);
                matrices.method_22903();
                matrices.method_22904(p.method_10263() - cam.field_1352, p.method_10264() - cam.field_1351, p.method_10260() - cam.field_1350);
                // Shapes with several boxes, such as stairs, get one outline per box, so the
                // preview matches the real shape of the state.
                for (class_238 box : shape.method_1090()) {
                    float r = canPlace ? 0.2f : 1.0f;
                    float g = canPlace ? 1.0f : 0.2f;
                    float b = 0.2f;
                    class_761.method_22982(matrices, vcLines, box, r, g, b, 0.8f);
                }
                matrices.method_22909();
            }

            // 2. 半透明の中身 (Translucent)
            RenderSystem.enableBlend();
            // Standard alpha blending so the 0.15 alpha fill lets the world show through.
            RenderSystem.defaultBlendFunc();
            // position + color shader for translucent tinting
            RenderSystem.setShader(class_757::method_34540);
            
            // draw all fills at once
            class_289 tessellator = class_289.method_1348();
            // One buffer holds every box of every target, drawn with a single call after the loop.
            class_287 buffer = tessellator.method_60827(class_293.class_5596.field_27382, class_290.field_1576);
            
            boolean hasVertices = false;
            for (class_2338 p : targets) {
                class_2680 state = getState(mc, p, previewPos);
                class_265 shape = state.method_26218(mc.field_1687, p);
                matrices.method_22903();
                matrices.method_22904(p.method_10263() - cam.field_1352, p.method_10264() - cam.field_1351, p.method_10260() - cam.field_1350);
                for (class_238 box : shape.method_1090()) {
                    float r = canPlace ? 0.2f : 1.0f;
                    float g = canPlace ? 1.0f : 0.2f;
                    float b = 0.2f;
                    drawFilledBox(matrices, buffer, (float)box.field_1323, (float)box.field_1322, (float)box.field_1321, (float)box.field_1320, (float)box.field_1325, (float)box.field_1324, r, g, b, 0.15f);
                    hasVertices = true;
                }
                matrices.method_22909();
            }
            // Only draws when a vertex was added; a shape with no boxes would otherwise mean
            // submitting an empty buffer.
            if (hasVertices) class_286.method_43433(buffer.method_60800());
            RenderSystem.disableBlend();
        } else {
            // --- 枠線のみの表示 ---
            for (class_2338 p : targets) {
                class_2680 state = getState(mc, p, previewPos);
                class_265 shape = state.method_26218(mc.field_1687, p);
                
                matrices.method_22903();
                matrices.method_22904(p.method_10263() - cam.field_1352, p.method_10264() - cam.field_1351, p.method_10260() - cam.field_1350);
                
                for (class_238 box : shape.method_1090()) {
                    // Opaque green or red split into channels: 0xFF00FF00 gives r 0, g 1, b 0,
                    // drawn at 0.4 alpha.
                    int color = canPlace ? 0xFF00FF00 : 0xFFFF0000;
                    class_761.method_22982(matrices, vcLines, box, ((color >> 16) & 0xFF)/255f, ((color >> 8) & 0xFF)/255f, (color & 0xFF)/255f, 0.4f);
                }
                matrices.method_22909();
            }
        }
    }

    /**
     * Draws the four shape icons, a frame around the selected one, and the current material icon
     * near the bottom-right corner, scaled up in build mode.
     */
    private void renderUI(class_332 ctx) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1690.field_1842) return;

        // Larger in build mode, smaller outside it.
        float scale = buildMode ? 1.3f : 0.8f;
        ctx.method_51448().method_22903();
        ctx.method_51448().method_22905(scale, scale, 1.0f);
        // Screen size is divided by the scale so the bar stays near the bottom-right after
        // scaling. A 480-wide screen at 1.3 gives about 369 - 120 = 249.
        int baseX = (int) (mc.method_22683().method_4486() / scale - 120);
        int y = (int) (mc.method_22683().method_4502() / scale - 60);

        class_1799[] icons = {
            new class_1799(class_1802.field_8118),
            new class_1799(class_1802.field_8320),
            new class_1799(class_1802.field_8212),
            new class_1799(class_1802.field_8663)
        };

        for (int i = 0; i < 4; i++) {
            int x = baseX + i * 22;
            ctx.method_25294(x, y, x + 20, y + 20, 0x88000000);
            ctx.method_51427(icons[i], x + 2, y + 2);
            // Icons run in Mode ordinal order starting at WALL, so ordinal - 1 is the icon index;
            // NONE gives -1 and no frame.
            if (i == mode.ordinal() - 1) ctx.method_49601(x, y, 20, 20, 0xFFFFFFFF);
        }

        // 素材表示
        class_1799 matIcon = new class_1799(mat == Material.WOOD ? class_1802.field_8118 : class_1802.field_20390);
        ctx.method_51427(matIcon, baseX + 95, y);

        ctx.method_51448().method_22909();
    }



    /**
     * True when method_7337 is set or any slot holds a non-empty stack of the current material's
     * item list.
     */
    private boolean hasMaterial(class_310 client) {
        if (client.field_1724 == null) return false;
        if (client.field_1724.method_7337()) return true;
        class_1661 inv = client.field_1724.method_31548();
        List<class_1792> validMaterials = mat == Material.WOOD ? FortniteBuildMod.WOOD_MATERIALS : FortniteBuildMod.BRICK_MATERIALS;
        
        for (int i = 0; i < inv.method_5439(); i++) {
            class_1799 stack = inv.method_5438(i);
            // Only item type and a positive count count here.
            if (validMaterials.contains(stack.method_7909()) && stack.method_7947() > 0) return true;
        }
        return false;
    }
    /**
     * Removes one item from the first slot whose item is in the current material list, records it
     * in lastConsumedItem and reports success; method_7337 succeeds without touching the
     * inventory.
     */
    private boolean consumeMaterial(class_310 client) {
        if (client.field_1724 == null) return false;
        if (client.field_1724.method_7337()) return true;
        class_1661 inv = client.field_1724.method_31548();
        List<class_1792> validMaterials = mat == Material.WOOD ? FortniteBuildMod.WOOD_MATERIALS : FortniteBuildMod.BRICK_MATERIALS;
        
        for (int i = 0; i < inv.method_5439(); i++) {
            class_1799 stack = inv.method_5438(i);
            // Only the item type is checked here, and only the local stack shrinks; the server
            // gets the item id through place().
            if (validMaterials.contains(stack.method_7909())) {
                lastConsumedItem = stack.method_7909();
                stack.method_7934(1);
                return true;
            }
        }
        return false;
    }

    /**
     * Turns build mode on, tells the server, and selects hotbar slot 0. It does nothing if already
     * in build mode or without a player.
     */
    private void enterBuildMode(class_310 client) {
        if (client.field_1724 == null || buildMode) return;
        buildMode = true;
        ClientPlayNetworking.send(new FortniteBuildMod.ToggleBuildModePayload(true));
        // Selecting slot 0 puts the player on one of the two slots the use callback handles
        // specially in build mode.
        client.field_1724.method_31548().field_7545 = 0;
    }

    /**
     * Turns build mode off, clears the preview so nothing more is drawn, and tells the server; it
     * does nothing if already off.
     */
    private void exitBuildMode(class_310 client) {
        if (client.field_1724 == null || !buildMode) return;
        buildMode = false;
        previewPos = null;
        ClientPlayNetworking.send(new FortniteBuildMod.ToggleBuildModePayload(false));
    }

    /**
     * Piece shapes; their ordinals are packed into the build payload and line up with
     * getTargetsForSync's ids 1 to 4, so new values must keep that order.
     */
    @Environment(EnvType.CLIENT)
    enum Mode { NONE, WALL, FLOOR, STAIR, ROOF }

    /**
     * Build materials. The ordinal is not sent; place encodes WOOD as 0 and anything else as 1.
     */
    @Environment(EnvType.CLIENT)
    enum Material { WOOD, BRICK }
}
