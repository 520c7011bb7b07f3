// Stand-in for Minecraft's RegistryByteBuf (intermediary class_9129): a byte buffer written, then read back.
package net.minecraft;

import java.io.ByteArrayOutputStream;

public class class_9129 {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private byte[] in;
    private int readIndex;

    public void writeByte(int b) { out.write(b); }

    public int readByte() {
        if (in == null) in = out.toByteArray();
        if (readIndex >= in.length) throw new IndexOutOfBoundsException("read past the end of the packet");
        // Unsigned 0 to 255 here; Netty's readByte returns a signed byte.
        return in[readIndex++] & 0xFF;
    }

    public boolean fullyRead() { return readIndex == out.size(); }

    public void writeVarInt(int value) {
        while ((value & ~0x7F) != 0) { writeByte((value & 0x7F) | 0x80); value >>>= 7; }
        writeByte(value);
    }

    public int readVarInt() {
        int value = 0, shift = 0, b;
        // No length limit here; Minecraft throws on a var-int longer than five bytes.
        do { b = readByte(); value |= (b & 0x7F) << shift; shift += 7; } while ((b & 0x80) != 0);
        return value;
    }

    public void writeInt(int v) { for (int i = 24; i >= 0; i -= 8) writeByte(v >>> i); }
    public int readInt() { int v = 0; for (int i = 0; i < 4; i++) v = v << 8 | readByte(); return v; }
}
