// Stand-in for Minecraft's ItemEntry (intermediary class_77): an item with a weight and a count.
package net.minecraft;

public class class_77 {
    final class_1792 item;
    int weight = 1;
    class_141 count;

    private class_77(class_1792 item) { this.item = item; }

    public static class_77 method_411(class_1792 item) { return new class_77(item); }

    public class_77 method_437(int weight) { this.weight = weight; return this; }

    public class_77 method_438(class_141 function) { this.count = function; return this; }
}
