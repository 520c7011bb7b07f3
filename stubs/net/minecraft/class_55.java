// Stand-in for Minecraft's LootPool (intermediary class_55): rolls, each picking a weighted entry.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_55 {
    private final class_5658 rolls;
    private final List<class_77> entries;

    private class_55(class_5658 rolls, List<class_77> entries) { this.rolls = rolls; this.entries = entries; }

    public static class_56 method_347() { return new class_56(); }

    void roll(class_5819 random, List<class_1799> drops) {
        int total = entries.stream().mapToInt(e -> e.weight).sum();
        // Bonus rolls and luck are ignored here; Minecraft adds bonus rolls and adjusts entry
        // weights by luck.
        for (int n = rolls.nextInt(random); n > 0 && total > 0; n--) {
            int pick = random.nextInt(total);
            for (class_77 e : entries) {
                if ((pick -= e.weight) >= 0) continue;
                int count = e.count == null ? 1 : e.count.count().nextInt(random);
                if (count > 0) drops.add(new class_1799(e.item, count));
                break;
            }
        }
    }

    public static class class_56 {
        private class_5658 rolls = class_44.method_32448(1);
        private final List<class_77> entries = new ArrayList<>();

        public class_56 method_352(class_5658 rolls) { this.rolls = rolls; return this; }
        public class_56 method_351(class_77 entry) { entries.add(entry); return this; }
        public class_55 method_355() { return new class_55(rolls, entries); }
    }
}
