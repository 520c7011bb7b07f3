// Stand-in for Minecraft's ParticleManager (intermediary class_702).
package net.minecraft;

import net.minecraft.launcher.Game;

public class class_702 {
    public void method_3046(class_2338 pos, class_2680 state) { Game.event("[client] block break particles " + state); }
}
