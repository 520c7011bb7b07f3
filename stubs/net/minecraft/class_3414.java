// Stand-in for Minecraft's SoundEvent (intermediary class_3414).
package net.minecraft;

public record class_3414(String id) {
    @Override public String toString() { return id; }
}
