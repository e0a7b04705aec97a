// Minecraft stand-in.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;

public class RegistryFriendlyByteBuf extends ByteArrayOutputStream {
    private int readerIndex;

    public void writeVarInt(int value) {
        while ((value & ~0x7F) != 0) {
            write(value & 0x7F | 0x80);
            value >>>= 7;
        }
        write(value);
    }

    public int readVarInt() {
        int value = 0;
        // No five-byte limit, unlike the game's reader, which throws on a longer VarInt.
        for (int shift = 0; ; shift += 7) {
            byte b = buf[readerIndex++];
            value |= (b & 0x7F) << shift;
            if (b >= 0) return value;
        }
    }

    public void writeVarIntArray(int[] values) {
        writeVarInt(values.length);
        for (int value : values) {
            writeVarInt(value);
        }
    }

    public int[] readVarIntArray() {
        int[] values = new int[readVarInt()];
        for (int i = 0; i < values.length; i++) {
            values[i] = readVarInt();
        }
        return values;
    }
}
