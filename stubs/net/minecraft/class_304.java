// Stand-in for Minecraft's KeyBinding (intermediary class_304): held state and a count of presses.
package net.minecraft;

public class class_304 {
    private final String translationKey, category;
    private final int code;
    public boolean pressed;
    public int timesPressed;

    /**
     * The input type is dropped here; the game keeps it with the key.
     */
    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey; this.code = code; this.category = category;
    }

    public int getCode() { return code; }
    public String getTranslationKey() { return translationKey; }
    public String getCategory() { return category; }
    public boolean method_1434() { return pressed; }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }
}
