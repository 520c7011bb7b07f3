// Stand-in for Minecraft's SoundEvents (intermediary class_3417): the sounds the mod plays.
package net.minecraft;

public class class_3417 {
    public static final class_6880<class_3414> field_15015 = new class_6880<>(new class_3414("ui.button.click"));
    public static final class_6880<class_3414> field_14725 = new class_6880<>(new class_3414("item.armor.equip_iron"));
    public static final class_6880<class_3414> field_15152 = new class_6880<>(new class_3414("entity.generic.explode"));
    public static final class_3414 field_14600 = new class_3414("entity.firework_rocket.blast"), field_14962 = new class_3414("block.piston.contract"),
            field_15026 = new class_3414("block.stone.break"), field_14658 = new class_3414("block.stone.hit"), field_15215 = new class_3414("block.wood.break"),
            field_14808 = new class_3414("block.wood.hit"), field_14839 = new class_3414("entity.splash_potion.break");
}
