// Stand-in for Minecraft's Text (intermediary class_2561): literal or translatable parts, resolved through the lang files.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.launcher.Game;

public class class_2561 {
    private final String content;
    private final boolean translatable;
    private final List<class_2561> siblings = new ArrayList<>();

    private class_2561(String content, boolean translatable) { this.content = content; this.translatable = translatable; }

    public static class_2561 method_43471(String key) { return new class_2561(key, true); }
    public static class_2561 method_30163(String text) { return new class_2561(text, false); }

    public class_2561 method_27693(String text) { return method_10852(method_30163(text)); }
    public class_2561 method_10852(class_2561 text) { siblings.add(text); return this; }

    public String getString() {
        StringBuilder sb = new StringBuilder(translatable ? Game.LANG.getOrDefault(content, content) : content);
        for (class_2561 s : siblings) sb.append(s.getString());
        return sb.toString();
    }

    @Override public String toString() { return getString(); }
}
