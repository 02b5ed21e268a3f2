// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.UUID;

/** NbtElement, with the host's binary form for saving: a type byte, then the value. */
public interface class_2520 {
    /**
     * Compounds here start with an entry count and write each key before its type byte, and lists
     * carry no element type, so files differ from the game's NBT, which ends each compound with a
     * zero tag.
     */
    static void write(DataOutput out, Object v) throws IOException {
        if (v instanceof Boolean b) { out.writeByte(1); out.writeBoolean(b); }
        else if (v instanceof Integer i) { out.writeByte(3); out.writeInt(i); }
        else if (v instanceof Long l) { out.writeByte(4); out.writeLong(l); }
        else if (v instanceof class_2519 s) { out.writeByte(8); out.writeUTF(s.method_10714()); }
        else if (v instanceof String s) { out.writeByte(8); out.writeUTF(s); }
        else if (v instanceof class_2499 list) {
            out.writeByte(9);
            out.writeInt(list.size());
            for (class_2520 e : list) write(out, e);
        } else if (v instanceof class_2487 c) {
            out.writeByte(10);
            out.writeInt(c.values().size());
            for (var e : c.values().entrySet()) { out.writeUTF(e.getKey()); write(out, e.getValue()); }
        } else if (v instanceof int[] a) {
            out.writeByte(11);
            out.writeInt(a.length);
            for (int i : a) out.writeInt(i);
        } else throw new IOException("cannot save " + v);
    }

    static Object read(DataInput in) throws IOException {
        int type = in.readByte();
        switch (type) {
            case 1: return in.readBoolean();
            case 3: return in.readInt();
            case 4: return in.readLong();
            case 8: return class_2519.method_23256(in.readUTF());
            case 9: {
                class_2499 list = new class_2499();
                for (int i = in.readInt(); i > 0; i--) list.add((class_2520) read(in));
                return list;
            }
            case 10: {
                class_2487 c = new class_2487();
                for (int i = in.readInt(); i > 0; i--) c.values().put(in.readUTF(), read(in));
                return c;
            }
            case 11: {
                int[] a = new int[in.readInt()];
                for (int i = 0; i < a.length; i++) a[i] = in.readInt();
                return a;
            }
            default: throw new IOException("bad tag type " + type);
        }
    }

    static int[] uuidInts(UUID id) {
        long m = id.getMostSignificantBits(), l = id.getLeastSignificantBits();
        return new int[] {(int) (m >> 32), (int) m, (int) (l >> 32), (int) l};
    }
}
