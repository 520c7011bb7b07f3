// Stand-in for Minecraft's MinecraftServer: the overworld and a queue of work for its next tick.
package net.minecraft.server;

import net.minecraft.class_3218;
import net.minecraft.launcher.Game;

public class MinecraftServer {
    public class_3218 method_30002() { return Game.serverWorld; }

    public void execute(Runnable task) { Game.serverTasks.add(task); }
}
