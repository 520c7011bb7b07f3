// Stand-in for Minecraft's Screen (intermediary class_437): a title, a size and its buttons.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    public final class_2561 field_22785;
    protected class_310 field_22787;
    protected int field_22789, field_22790;
    protected class_327 field_22793;
    public final List<Object> children = new ArrayList<>();

    protected class_437(class_2561 title) { this.field_22785 = title; }

    public void method_25423(class_310 client, int width, int height) {
        field_22787 = client; field_22789 = width; field_22790 = height; field_22793 = client.field_1772;
        children.clear();
        method_25426();
    }

    protected void method_25426() { }

    public void method_25419() { field_22787.method_1507(null); }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (Object child : children) if (child instanceof class_4185 b) b.render(context);
    }

    /**
     * One flat colour here; Minecraft's backdrop is a gradient or blur, not a single fill.
     */
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) { context.method_25294(0, 0, field_22789, field_22790, 0xC0101010); }

    protected <T> T method_37063(T child) { children.add(child); return child; }
}
