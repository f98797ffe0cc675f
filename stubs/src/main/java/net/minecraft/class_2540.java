// Stand-in for Minecraft's FriendlyByteBuf (intermediary names): a 64 KiB byte buffer, read in the order it was written.
package net.minecraft;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class class_2540 {
    private final ByteBuffer buffer;

    /**
     * The capacity is fixed at 64 KiB, so a write past it throws BufferOverflowException, while
     * Minecraft's Netty-backed buffer grows.
     */
    public class_2540() {
        buffer = ByteBuffer.allocate(1 << 16);
    }

    public class_2540(byte[] bytes) {
        buffer = ByteBuffer.wrap(bytes);
    }

    /** The bytes written so far. */
    public byte[] array() { return Arrays.copyOf(buffer.array(), buffer.position()); }
    public void writeInt(int value) { buffer.putInt(value); }
    public int readInt() { return buffer.getInt(); }

    public void method_10807(class_2338 pos) {
        writeInt(pos.method_10263());
        writeInt(pos.method_10264());
        writeInt(pos.method_10260());
    }

    public class_2338 method_10811() {
        return new class_2338(readInt(), readInt(), readInt());
    }

    public void method_10794(class_2487 tag) {
        writeInt(tag.method_10541().size());
        for (var key : tag.method_10541()) {
            var bytes = key.getBytes(StandardCharsets.UTF_8);
            writeInt(bytes.length);
            buffer.put(bytes);
            writeInt(tag.method_10550(key));
        }
    }

    public class_2487 method_10798() {
        var tag = new class_2487();
        for (int i = readInt(); i > 0; i--) {
            var bytes = new byte[readInt()];
            buffer.get(bytes);
            tag.method_10569(new String(bytes, StandardCharsets.UTF_8), readInt());
        }
        return tag;
    }
}
