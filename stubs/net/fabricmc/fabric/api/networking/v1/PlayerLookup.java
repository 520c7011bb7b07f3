// Stand-in for Fabric API's PlayerLookup: the server players near a position.
package net.fabricmc.fabric.api.networking.v1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.class_2382;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.launcher.Game;

public final class PlayerLookup {
    public static Collection<class_3222> around(class_3218 world, class_2382 pos, double radius) {
        List<class_3222> found = new ArrayList<>();
        // Ignores world, unlike Fabric API, which searches only that world's players.
        for (class_3222 p : Game.serverPlayers) {
            double dx = p.x - (pos.method_10263() + 0.5), dy = p.y - (pos.method_10264() + 0.5), dz = p.z - (pos.method_10260() + 0.5);
            if (dx * dx + dy * dy + dz * dz <= radius * radius) found.add(p);
        }
        return found;
    }
}
