// Stand-in for Minecraft's World (intermediary class_1937): one side's view of the shared block and entity store.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.launcher.Game;

public class class_1937 {
    public final boolean field_9236;

    public class_1937(boolean isClient) { this.field_9236 = isClient; }

    /** Stone below y 64 and air above, unless a block was set. */
    public class_2680 method_8320(class_2338 pos) {
        class_2680 s = Game.blocks.get(pos);
        return s != null ? s : (pos.method_10264() < 64 ? class_2246.field_10340 : class_2246.field_10124).method_9564();
    }

    /**
     * Flags are ignored and true comes back every time, whereas the game applies updates per flag
     * and returns false when nothing changed.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        Game.blocks.put(pos, state);
        if (!state.method_26215()) Game.placed.get(field_9236).add(pos);
        Game.event(Game.side(this) + " set block " + state);
        return true;
    }

    public class_1297 method_8469(int id) {
        for (class_1297 e : method_8390(class_1297.class, null, e -> true)) if (e.method_5628() == id) return e;
        return null;
    }

    /** The entities of this side whose boxes meet the box (any box when null). */
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : Game.entitiesOf(this)) {
            if (type.isInstance(e) && !e.removed && (box == null || box.intersects(e.method_5829())) && predicate.test(type.cast(e))) found.add(type.cast(e));
        }
        return found;
    }

    public boolean method_8649(class_1297 entity) {
        Game.entities.add(entity);
        Game.print("spawned " + entity.describe());
        return true;
    }

    /**
     * Recorded on either side, but in the game only the client world shows particles, and the
     * server's call does nothing.
     */
    public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) {
        Game.event(Game.side(this) + " particle " + particle);
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        Game.event(Game.side(this) + " sound " + sound + " at " + pos);
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_8396(except, class_2338.method_49638(new class_243(x, y, z)), sound, category, volume, pitch);
    }

    /** Walks the segment in small steps and clips it against the outline boxes of each block it passes. */
    public class_3965 method_17742(class_3959 ctx) {
        class_243 d = ctx.end.method_1019(ctx.start.method_1021(-1));
        int steps = (int) Math.ceil(d.length() / 0.05) + 1;
        class_2338 last = null;
        for (int i = 0; i <= steps; i++) {
            class_2338 pos = class_2338.method_49638(ctx.start.method_1019(d.method_1021((double) i / steps)));
            if (pos.equals(last)) continue;
            last = pos;
            class_2680 state = method_8320(pos);
            double[] best = null;
            for (class_238 b : state.method_26204().boxes(state)) {
                double[] c = b.offset(pos.method_10263(), pos.method_10264(), pos.method_10260()).clip(ctx.start, ctx.end);
                if (c != null && (best == null || c[0] < best[0])) best = c;
            }
            if (best == null) continue;
            int axis = (int) best[1];
            double along = axis == 0 ? d.field_1352 : axis == 1 ? d.field_1351 : d.field_1350;
            class_2350[][] faces = {{class_2350.field_11039, class_2350.field_11034}, {class_2350.field_11033, class_2350.field_11036}, {class_2350.field_11043, class_2350.field_11035}};
            class_2350 side = axis < 0 ? class_2350.field_11036 : faces[axis][along > 0 ? 0 : 1];
            return new class_3965(ctx.start.method_1019(d.method_1021(best[0])), side, pos, false);
        }
        // A miss always faces up here, while the game gives the direction pointing from the end
        // back toward the start.
        return new class_3965(ctx.end, class_2350.field_11036, class_2338.method_49638(ctx.end), true);
    }
}
