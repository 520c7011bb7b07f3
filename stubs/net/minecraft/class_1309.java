// Stand-in for Minecraft's LivingEntity (intermediary class_1309): health, the hurt cooldown, healing and death.
package net.minecraft;

import net.minecraft.launcher.Game;

public class class_1309 extends class_1297 {
    private float health = 20.0f;
    public int field_6008;

    public class_1309(class_1299<? extends class_1297> type, class_1937 world) { super(type, world); }

    public float method_6032() { return health; }
    @Override public boolean method_5863() { return !removed; }

    /** Damage is ignored on the client, and while more than half of the hurt cooldown is left. */
    public boolean method_5643(class_1282 source, float amount) {
        // Minecraft still deals the excess of a bigger hit during the cooldown; this refuses every
        // such hit.
        if (world.field_9236 || removed || field_6008 > 10) return false;
        Game.print(String.format("%s took %.2f damage, health %.2f -> %.2f", name(), amount, health, health = Math.max(0, health - amount)));
        field_6008 = 20;
        if (health <= 0) Game.die(this);
        return true;
    }

    /**
     * Heals even at 0 health, which Minecraft skips.
     */
    public void method_6025(float amount) {
        Game.print(String.format("%s healed, health %.2f -> %.2f", name(), health, health = Math.min(20.0f, health + amount)));
    }

    public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? method_6047() : method_6079(); }
    public class_1799 method_6047() { return class_1799.field_8037; }
    public class_1799 method_6079() { return class_1799.field_8037; }
    public void method_6104(class_1268 hand) { Game.event(Game.side(world) + " swing " + (hand == class_1268.field_5808 ? "main hand" : "off hand")); }

    @Override public void method_5773() { if (field_6008 > 0) field_6008--; }

    @Override public String describe() { return super.describe() + String.format(" health %.2f", health); }
}
