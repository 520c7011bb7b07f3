// Stand-in for Minecraft's Window (intermediary class_1041): 854x480 at GUI scale 2.
package net.minecraft;

public class class_1041 {
    public int method_4486() { return 427; }
    public int method_4502() { return 240; }
    public long method_4490() { return 1L; }
}
