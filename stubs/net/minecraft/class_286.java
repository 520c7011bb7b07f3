// Stand-in for Minecraft's BufferRenderer (intermediary class_286): records a draw.
package net.minecraft;

import net.minecraft.launcher.Game;

public class class_286 {
    public static void method_43433(class_9801 buffer) { Game.event("filled " + buffer.quads() + " quads " + buffer.color()); }
}
