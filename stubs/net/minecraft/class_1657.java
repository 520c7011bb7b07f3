// Stand-in for Minecraft's PlayerEntity (intermediary class_1657): inventory, cooldowns, creative and messages.
package net.minecraft;

import net.minecraft.launcher.Game;

public class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661();
    private final class_1796 cooldowns = new class_1796();
    public final class_1703 field_7512 = new class_1703();
    public boolean creative;

    public class_1657(class_1937 world) { super(class_1299.PLAYER, world); }

    public class_1661 method_31548() { return inventory; }
    public class_1796 method_7357() { return cooldowns; }
    public boolean method_7337() { return creative; }
    @Override public class_1799 method_6047() { return inventory.method_5438(inventory.field_7545); }
    @Override public class_1799 method_6079() { return inventory.field_7544.get(0); }

    public void method_7353(class_2561 message, boolean actionBar) { Game.event((actionBar ? "[action bar] " : "[chat] ") + message.getString()); }

    /**
     * Minecraft's player tick does far more than these two steps.
     */
    @Override public void method_5773() { super.method_5773(); cooldowns.tick(); }
}
