// Stand-in for Minecraft's MinecraftClient (intermediary class_310): the client side of the integrated game.
package net.minecraft;

import net.minecraft.launcher.Game;

public class class_310 {
    private static class_310 instance;

    public class_1937 field_1687;
    public class_746 field_1724;
    public final class_315 field_1690 = new class_315();
    public final class_702 field_1713 = new class_702();
    public final class_636 field_1761 = new class_636();
    public class_239 field_1765;
    public final class_761 field_1769 = new class_761();
    public final class_327 field_1772 = new class_327();
    public final class_757 field_1773 = new class_757();
    public class_437 field_1755;
    private final class_1041 window = new class_1041();
    private final class_4599 bufferBuilders = new class_4599();

    public class_310() { instance = this; }

    public static class_310 method_1551() { return instance; }

    public class_1041 method_22683() { return window; }
    public class_4599 method_22940() { return bufferBuilders; }
    public void execute(Runnable task) { Game.clientTasks.add(task); }

    /**
     * Null just clears the screen, and the old screen is not told it was removed, unlike
     * Minecraft.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, window.method_4486(), window.method_4502());
    }
}
