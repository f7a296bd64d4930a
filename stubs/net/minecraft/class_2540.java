// Stand-in for Minecraft 1.18.2 net.minecraft.network.PacketByteBuf (intermediary class_2540): values written
// in order and read back in the same order.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_2540 {
    private final List<Object> values = new ArrayList<>();
    private int readIndex;

    /**
     * Copies every value, even ones already read, and the copy reads from the first; Netty's copy
     * takes only the unread bytes.
     */
    public class_2540 copy() {
        class_2540 copy = new class_2540();
        copy.values.addAll(values);
        return copy;
    }

    private class_2540 write(Object value) {
        values.add(value);
        return this;
    }

    @SuppressWarnings("unchecked")
    private <T> T read() {
        if (readIndex >= values.size()) throw new IndexOutOfBoundsException("Nothing more to read in the packet");
        return (T) values.get(readIndex++);
    }

    public class_2540 writeFloat(float value) { return write(value); }
    public float readFloat() { return this.<Float>read(); }
    public class_2540 writeBoolean(boolean value) { return write(value); }
    public boolean readBoolean() { return this.<Boolean>read(); }
    public class_2540 method_10797(UUID uuid) { return write(uuid); } // writeUuid
    public UUID method_10790() { return read(); } // readUuid
    public class_2540 method_10807(class_2338 pos) { return write(pos); } // writeBlockPos
    public class_2338 method_10811() { return read(); } // readBlockPos
    public void method_17813(class_3965 hit) { write(hit); } // writeBlockHitResult
    public class_3965 method_17814() { return read(); } // readBlockHitResult
}
