// Stand-in for Minecraft's ProjectileUtil (intermediary class_1675): the nearest entity a segment passes through.
package net.minecraft;

import java.util.function.Predicate;

public class class_1675 {
    public static class_3966 method_18075(class_1297 entity, class_243 start, class_243 end, class_238 box, Predicate<class_1297> predicate, double maxDistSq) {
        class_3966 best = null;
        double bestSq = maxDistSq;
        for (class_1297 other : entity.method_37908().method_8390(class_1297.class, box, predicate)) {
            if (other.method_5628() == entity.method_5628()) continue;
            double[] clip = other.method_5829().clip(start, end);
            if (clip == null) continue;
            class_243 at = start.method_1019(end.method_1019(start.method_1021(-1)).method_1021(clip[0]));
            double sq = Math.pow(start.method_1022(at), 2);
            if (sq < bestSq) { bestSq = sq; best = new class_3966(other, at); }
        }
        return best;
    }
}
