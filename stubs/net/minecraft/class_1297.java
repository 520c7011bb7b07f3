// Stand-in for Minecraft's Entity (intermediary class_1297): position, look, box and a tick.
package net.minecraft;

import java.util.UUID;

import net.minecraft.launcher.Game;

public class class_1297 {
    private static int nextId = 1;

    protected final class_1299<?> type;
    protected class_1937 world;
    private int id = nextId++;
    private final UUID uuid = UUID.randomUUID();
    public double x, y, z;
    public float yaw, pitch;
    public class_243 velocity = new class_243(0, 0, 0);
    public boolean removed;
    private final class_5819 random = new class_5819();

    public class_1297(class_1299<?> type, class_1937 world) { this.type = type; this.world = world; }

    public class_1299<?> getType() { return type; }
    public class_1937 method_37908() { return world; }
    public int method_5628() { return id; }
    public void setId(int id) { this.id = id; }
    public UUID method_5667() { return uuid; }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public double method_5858(class_1297 other) { return Math.pow(x - other.x, 2) + Math.pow(y - other.y, 2) + Math.pow(z - other.z, 2); }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public void method_36457(float pitch) { this.pitch = Math.max(-90, Math.min(90, pitch)); }
    public class_5819 method_59922() { return random; }
    public class_4050 method_18376() { return class_4050.field_18076; }
    public float method_18381(class_4050 pose) { return type.eyeHeight; }
    public boolean method_7325() { return false; }
    public boolean method_5863() { return false; }
    public class_8109 method_48923() { return new class_8109(); }

    public class_238 method_5829() { return new class_238(x - type.width / 2, y, z - type.width / 2, x + type.width / 2, y + type.height, z + type.width / 2); }
    /**
     * tickDelta is ignored, unlike Minecraft, which interpolates the position by it.
     */
    public class_243 method_5836(float tickDelta) { return new class_243(x, y + type.eyeHeight, z); }

    /**
     * Same formula as Minecraft, but tickDelta is ignored rather than used to interpolate pitch
     * and yaw.
     */
    public class_243 method_5828(float tickDelta) {
        double p = Math.toRadians(pitch), w = Math.toRadians(-yaw);
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public class_243 method_5663() { return method_5828(1.0f); }
    public class_2350 method_5735() { return class_2350.fromYaw(yaw); }

    public void method_5783(class_3414 sound, float volume, float pitch) { Game.event(Game.side(world) + " sound " + sound); }

    public void method_31472() { removed = true; }

    /**
     * Empty here, whereas Minecraft's Entity tick runs the base tick.
     */
    public void method_5773() { }

    public String name() { return "#" + id + " " + type; }

    public String describe() { return name() + String.format(" at %.2f %.2f %.2f", x, y, z); }
}
