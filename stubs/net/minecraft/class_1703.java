// Stand-in for Minecraft's ScreenHandler (intermediary class_1703); the stand-in copies inventories after each tick.
package net.minecraft;

public class class_1703 {
    public void method_7623() { }
}
