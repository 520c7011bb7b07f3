// Stand-in for Minecraft's ThrownItemEntity (intermediary class_3857): flies with gravity and calls onCollision
// on the first block or entity in its way.
package net.minecraft;

public abstract class class_3857 extends class_1297 implements class_3856 {
    private class_1799 stack = class_1799.field_8037;
    private class_1297 owner;

    public class_3857(class_1299<? extends class_3857> type, class_1937 world) { super(type, world); }

    public class_3857(class_1299<? extends class_3857> type, class_1309 owner, class_1937 world) {
        this(type, world);
        this.owner = owner;
        setPos(owner.x, owner.y + owner.method_18381(owner.method_18376()) - 0.1, owner.z);
    }

    protected abstract class_1792 method_16942();

    public void method_16940(class_1799 stack) { this.stack = stack.method_7972(); this.stack.setCount(1); }

    @Override public class_1799 method_7495() { return stack.isEmpty() ? new class_1799(method_16942()) : stack; }

    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        // Uses the shooter's yaw instead of the argument and ignores roll and divergence;
        // Minecraft adds random spread and the shooter's own motion.
        yaw = shooter.yaw; this.pitch = pitch; this.yaw = yaw;
        velocity = method_5828(1.0f).method_1021(speed);
    }

    protected void method_7488(class_239 hit) { }

    @Override public void method_5773() {
        class_243 from = new class_243(x, y, z), to = from.method_1019(velocity);
        class_239 hit = world.method_17742(new class_3959(from, to, class_3959.class_3960.field_17559, class_3959.class_242.field_1348, this));
        if (hit.method_17783() != class_239.class_240.field_1333) to = hit.method_17784();
        class_3966 entityHit = class_1675.method_18075(this, from, to, method_5829().method_18804(velocity).method_1014(1.0), e -> e != owner && e.method_5863(), Double.MAX_VALUE);
        if (entityHit != null) hit = entityHit;
        if (hit.method_17783() != class_239.class_240.field_1333) {
            class_243 p = hit.method_17784();
            setPos(p.field_1352, p.field_1351, p.field_1350);
            method_7488(hit);
            return;
        }
        setPos(to.field_1352, to.field_1351, to.field_1350);
        // Drag is always 0.99 here; Minecraft uses 0.8 in water.
        velocity = velocity.method_1021(0.99).method_1031(0, -0.03, 0);
    }
}
