// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/** RegistryByteBuf: bytes written, then read back in order. */
public class class_9129 {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);
    private DataInputStream in;

    private DataInputStream in() {
        // Reads snapshot the bytes at first read, so later writes go unread, unlike Minecraft's
        // buffer, where reads follow all writes.
        if (in == null) in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        return in;
    }

    public void writeVarInt(int v) {
        try {
            while ((v & ~0x7F) != 0) { out.writeByte(v & 0x7F | 0x80); v >>>= 7; }
            out.writeByte(v);
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public int readVarInt() {
        try {
            int v = 0;
            for (int shift = 0; ; shift += 7) {
                int b = in().readUnsignedByte();
                v |= (b & 0x7F) << shift;
                if ((b & 0x80) == 0) return v;
            }
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public void writeLong(long v) {
        try { out.writeLong(v); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public long readLong() {
        try { return in().readLong(); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public void writeString(String s) {
        // Prefixes a two-byte length, unlike Minecraft's VarInt length prefix.
        try { out.writeUTF(s); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public String readString() {
        try { return in().readUTF(); } catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
