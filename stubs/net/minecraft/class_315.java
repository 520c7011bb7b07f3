// Stand-in for Minecraft's GameOptions (intermediary class_315).
package net.minecraft;

public class class_315 {
    public boolean field_1842;
    public final class_304 field_1904 = new class_304("key.use", class_3675.class_307.field_1668, -2, "key.categories.gameplay");
    public final class_304 field_1886 = new class_304("key.attack", class_3675.class_307.field_1668, -1, "key.categories.gameplay");

    /**
     * Fixed here; Minecraft returns the player's current perspective.
     */
    public class_5498 method_31044() { return class_5498.field_26664; }
}
