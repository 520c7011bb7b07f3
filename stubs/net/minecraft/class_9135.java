// Stand-in for Minecraft's PacketCodecs (intermediary class_9135): booleans, var-ints and floats.
package net.minecraft;

public class class_9135 {
    public static final class_9139<class_9129, Boolean> field_48547 = new class_9139<>() {
        public Boolean decode(class_9129 buf) { return buf.readByte() != 0; }
        public void encode(class_9129 buf, Boolean value) { buf.writeByte(value ? 1 : 0); }
    };
    public static final class_9139<class_9129, Integer> field_49675 = new class_9139<>() {
        public Integer decode(class_9129 buf) { return buf.readVarInt(); }
        public void encode(class_9129 buf, Integer value) { buf.writeVarInt(value); }
    };
    public static final class_9139<class_9129, Float> field_48552 = new class_9139<>() {
        public Float decode(class_9129 buf) { return Float.intBitsToFloat(buf.readInt()); }
        public void encode(class_9129 buf, Float value) { buf.writeInt(Float.floatToIntBits(value)); }
    };
}
