// Stand-in for Minecraft's Box (intermediary class_238): an axis-aligned box.
package net.minecraft;

public class class_238 {
    public final double field_1323, field_1322, field_1321, field_1320, field_1325, field_1324;

    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        field_1323 = Math.min(x1, x2); field_1322 = Math.min(y1, y2); field_1321 = Math.min(z1, z2);
        field_1320 = Math.max(x1, x2); field_1325 = Math.max(y1, y2); field_1324 = Math.max(z1, z2);
    }

    public class_238 offset(double x, double y, double z) {
        return new class_238(field_1323 + x, field_1322 + y, field_1321 + z, field_1320 + x, field_1325 + y, field_1324 + z);
    }

    public class_238 method_1014(double d) { return new class_238(field_1323 - d, field_1322 - d, field_1321 - d, field_1320 + d, field_1325 + d, field_1324 + d); }

    public class_238 method_18804(class_243 v) {
        return new class_238(field_1323 + Math.min(0, v.field_1352), field_1322 + Math.min(0, v.field_1351), field_1321 + Math.min(0, v.field_1350),
                field_1320 + Math.max(0, v.field_1352), field_1325 + Math.max(0, v.field_1351), field_1324 + Math.max(0, v.field_1350));
    }

    public boolean intersects(class_238 b) {
        return field_1323 < b.field_1320 && field_1320 > b.field_1323 && field_1322 < b.field_1325 && field_1325 > b.field_1322 && field_1321 < b.field_1324 && field_1324 > b.field_1321;
    }

    /**
     * Where the segment from a to b first enters this box: {fraction, axis (0 x, 1 y, 2 z)}, or null.
     * A segment that starts inside gives fraction 0.
     */
    public double[] clip(class_243 a, class_243 b) {
        double[] from = {a.field_1352, a.field_1351, a.field_1350}, d = {b.field_1352 - a.field_1352, b.field_1351 - a.field_1351, b.field_1350 - a.field_1350};
        double[] min = {field_1323, field_1322, field_1321}, max = {field_1320, field_1325, field_1324};
        double enter = 0, exit = 1;
        int axis = -1;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(d[i]) < 1e-9) {
                if (from[i] < min[i] || from[i] > max[i]) return null;
                continue;
            }
            double t1 = (min[i] - from[i]) / d[i], t2 = (max[i] - from[i]) / d[i];
            if (t1 > t2) { double t = t1; t1 = t2; t2 = t; }
            if (t1 > enter) { enter = t1; axis = i; }
            exit = Math.min(exit, t2);
            if (enter > exit) return null;
        }
        return new double[]{enter, axis};
    }
}
