// Stand-in for Minecraft's EntityType (intermediary class_1299): a factory, a size, an eye height and a loot table.
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1309> field_6051 = register("zombie", new class_1299<>(class_1309::new, 0.6f, 1.95f, 1.74f));
    public static final class_1299<class_1309> field_6137 = register("skeleton", new class_1299<>(class_1309::new, 0.6f, 1.99f, 1.74f));
    public static final class_1299<class_1657> PLAYER = register("player", new class_1299<>(null, 0.6f, 1.8f, 1.62f));

    private final class_4049<T> factory;
    final float width, height, eyeHeight;

    class_1299(class_4049<T> factory, float width, float height, float eyeHeight) {
        this.factory = factory; this.width = width; this.height = height; this.eyeHeight = eyeHeight;
    }

    private static <T extends class_1297> class_1299<T> register(String name, class_1299<T> type) {
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60655("minecraft", name), type);
    }

    /**
     * Throws NullPointerException for the player type, whose factory is null here; Minecraft's
     * returns null.
     */
    public T create(class_1937 world) { return factory.create(this, world); }

    public class_5321<class_52> method_16351() {
        class_2960 id = class_7923.field_41177.getId(this);
        return new class_5321<>("loot_table", class_2960.parse(id.toString().replace(":", ":entities/")));
    }

    @Override public String toString() { return String.valueOf(class_7923.field_41177.getId(this)); }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private float width = 0.6f, height = 1.8f;

        private class_1300(class_4049<T> factory) { this.factory = factory; }

        /**
         * Drops the spawn group, which Minecraft's builder keeps for the built type.
         */
        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 group) { return new class_1300<>(factory); }

        public class_1300<T> method_17687(float width, float height) { this.width = width; this.height = height; return this; }

        public class_1299<T> method_5905(String id) { return new class_1299<>(factory, width, height, height * 0.85f); }
    }
}
