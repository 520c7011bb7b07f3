// Stand-in for Minecraft's InputUtil (intermediary class_3675): whether a key is held now.
package net.minecraft;

import net.minecraft.launcher.Game;

public class class_3675 {
    public static boolean method_15987(long window, int key) { return Game.heldKeys.contains(key); }

    public enum class_307 { field_1668 }

    /** A key by its code. */
    public record class_306(int code) {
        public int method_1444() { return code; }
    }
}
