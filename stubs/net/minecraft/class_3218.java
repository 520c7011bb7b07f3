// Stand-in for Minecraft's ServerWorld (intermediary class_3218).
package net.minecraft;

public class class_3218 extends class_1937 {
    public class_3218() { super(false); }

    /**
     * Returns count, not Minecraft's number of players reached.
     */
    public int method_14199(class_2394 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        net.minecraft.launcher.Game.event("[server] " + count + " particles " + particle + " at " + class_2338.method_49638(new class_243(x, y, z)));
        return count;
    }
}
