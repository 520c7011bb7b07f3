// Stand-in for Minecraft's BlockPos (intermediary class_2338).
package net.minecraft;

public class class_2338 extends class_2382 {
    /** Carries a position as three var-ints. */
    public static final class_9139<class_9129, class_2338> field_48404 = new class_9139<>() {
        public class_2338 decode(class_9129 buf) { return new class_2338(buf.readVarInt(), buf.readVarInt(), buf.readVarInt()); }
        public void encode(class_9129 buf, class_2338 pos) { buf.writeVarInt(pos.x); buf.writeVarInt(pos.y); buf.writeVarInt(pos.z); }
    };

    public class_2338(int x, int y, int z) { super(x, y, z); }

    public static class_2338 method_49638(class_243 v) {
        return new class_2338((int) Math.floor(v.field_1352), (int) Math.floor(v.field_1351), (int) Math.floor(v.field_1350));
    }

    public class_2338 method_10069(int dx, int dy, int dz) { return new class_2338(x + dx, y + dy, z + dz); }
    public class_2338 method_10079(class_2350 d, int n) { return method_10069(d.dx * n, d.dy * n, d.dz * n); }
    public class_2338 method_10093(class_2350 d) { return method_10079(d, 1); }
    public class_2338 method_10086(int n) { return method_10069(0, n, 0); }
}
