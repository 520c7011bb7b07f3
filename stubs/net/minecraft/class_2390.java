// Stand-in for Minecraft's DustParticleEffect (intermediary class_2390).
package net.minecraft;

import org.joml.Vector3f;

public record class_2390(Vector3f color, float scale) implements class_2394 {
    @Override public String toString() { return "dust " + color.x + "," + color.y + "," + color.z; }
}
