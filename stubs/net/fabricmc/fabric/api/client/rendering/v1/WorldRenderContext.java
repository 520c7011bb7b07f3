// Stand-in for Fabric API's WorldRenderContext.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_9779;

public record WorldRenderContext(class_9779 tickCounter, class_4587 matrixStack, class_4184 camera) { }
