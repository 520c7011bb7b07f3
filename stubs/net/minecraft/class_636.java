// Stand-in for Minecraft's ClientPlayerInteractionManager (intermediary class_636); the stand-in breaks blocks at once.
package net.minecraft;

public class class_636 {
    public void method_2925() { }
}
