// Stand-in for Fabric API's KeyBindingHelper: the launcher presses registered bindings by their key.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;
import net.minecraft.class_3675;
import net.minecraft.launcher.Game;

public final class KeyBindingHelper {
    public static class_304 registerKeyBinding(class_304 binding) {
        Game.keyBindings.add(binding);
        return binding;
    }

    public static class_3675.class_306 getBoundKeyOf(class_304 binding) { return new class_3675.class_306(binding.getCode()); }
}
