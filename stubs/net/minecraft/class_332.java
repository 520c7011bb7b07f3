// Stand-in for Minecraft's DrawContext (intermediary class_332): records each draw at its transformed position.
package net.minecraft;

import net.minecraft.launcher.Game;
import org.joml.Vector3f;

public class class_332 {
    private final class_4587 matrices = new class_4587();

    public class_4587 method_51448() { return matrices; }

    private String at(float x, float y) {
        Vector3f v = matrices.method_23760().method_23761().transformPosition(new Vector3f(x, y, 0));
        return Math.round(v.x) + "," + Math.round(v.y);
    }

    private static String color(int c) { return String.format("#%08X", c); }

    public void method_25294(int x1, int y1, int x2, int y2, int color) { Game.event("fill " + at(x1, y1) + " to " + at(x2, y2) + " " + color(color)); }
    public void method_49601(int x, int y, int w, int h, int color) { Game.event("border " + at(x, y) + " to " + at(x + w, y + h) + " " + color(color)); }
    public int method_25303(class_327 font, String text, int x, int y, int color) { Game.event("text \"" + text + "\" at " + at(x, y) + " " + color(color)); return x + font.method_1727(text); }
    /**
     * Records x as given and ignores the colour; Minecraft shifts centred text left by half its
     * width.
     */
    public void method_27534(class_327 font, class_2561 text, int x, int y, int color) { Game.event("centered text \"" + text.getString() + "\" at " + at(x, y)); }
    public void method_51427(class_1799 stack, int x, int y) { Game.event("item " + stack.method_7909() + " at " + at(x, y)); }
}
