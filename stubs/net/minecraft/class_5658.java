// Stand-in for Minecraft's LootNumberProvider (intermediary class_5658).
package net.minecraft;

public interface class_5658 {
    int nextInt(class_5819 random);
}
