// Stand-in for Minecraft's Item (intermediary class_1792): a max stack size and a use action that passes.
package net.minecraft;

public class class_1792 {
    private final int maxCount;

    public class_1792(class_1793 settings) { this.maxCount = settings.maxCount; }

    public int getMaxCount() { return maxCount; }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) { return class_1271.method_22430(user.method_5998(hand)); }

    @Override public String toString() { return String.valueOf(class_7923.field_41178.getId(this)); }

    public static class class_1793 {
        int maxCount = 64;

        public class_1793 method_7889(int maxCount) { this.maxCount = maxCount; return this; }
    }
}
