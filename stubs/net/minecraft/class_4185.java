// Stand-in for Minecraft's ButtonWidget (intermediary class_4185): a label, a place and a press action.
package net.minecraft;

public class class_4185 {
    private class_2561 message;
    private final class_4241 onPress;
    public final int x, y, width, height;

    private class_4185(class_2561 message, class_4241 onPress, int x, int y, int width, int height) {
        this.message = message; this.onPress = onPress; this.x = x; this.y = y; this.width = width; this.height = height;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) { return new class_7840(message, onPress); }

    public void method_25355(class_2561 message) { this.message = message; }
    public class_2561 getMessage() { return message; }
    public void press() { onPress.onPress(this); }

    /**
     * The label always sits 6 below the top; Minecraft centres it vertically for any height.
     */
    void render(class_332 context) { context.method_25294(x, y, x + width, y + height, 0xFF707070); context.method_27534(null, message, x + width / 2, y + 6, -1); }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;
        private int x, y, width = 150, height = 20;

        class_7840(class_2561 message, class_4241 onPress) { this.message = message; this.onPress = onPress; }

        public class_7840 method_46434(int x, int y, int width, int height) { this.x = x; this.y = y; this.width = width; this.height = height; return this; }

        public class_4185 method_46431() { return new class_4185(message, onPress, x, y, width, height); }
    }
}
