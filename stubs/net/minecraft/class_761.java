// Stand-in for Minecraft's WorldRenderer (intermediary class_761): records outline boxes and break progress.
package net.minecraft;

import net.minecraft.launcher.Game;

public class class_761 {
    public static void method_22982(class_4587 matrices, class_4588 lines, class_238 box, float r, float g, float b, float a) {
        Game.event(String.format("outline box rgba(%.1f, %.1f, %.1f, %.2f)", r, g, b, a));
    }

    public void method_8569(int id, class_2338 pos, int stage) {
        Game.event("[client] break progress " + (stage < 0 ? "cleared" : "stage " + stage));
    }
}
