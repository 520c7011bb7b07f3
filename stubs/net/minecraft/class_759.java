// Stand-in for Minecraft's HeldItemRenderer (intermediary class_759).
package net.minecraft;

public class class_759 {
    public void method_3215(class_1268 hand) { }
}
