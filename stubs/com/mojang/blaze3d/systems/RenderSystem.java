// Stand-in for Minecraft's RenderSystem: GL state calls do nothing here.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

public final class RenderSystem {
    public static void enableBlend() { }
    public static void defaultBlendFunc() { }
    public static void setShader(Supplier<?> program) { }
    public static void disableBlend() { }
}
