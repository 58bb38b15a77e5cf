// Stand-in of Minecraft 1.20.1, not Minecraft: writes and reads a compound tag of ints as uncompressed NBT.
package net.minecraft.nbt;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

public class NbtIo {
    private static final int END = 0;
    private static final int INT = 3;
    private static final int COMPOUND = 10;

    /**
     * A compound with an empty name, an int tag for each entry, then the end tag.
     */
    public static void m_128944_(CompoundTag tag, File file) throws IOException {
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeByte(COMPOUND);
            out.writeUTF("");
            for (Map.Entry<String, Integer> entry : tag.ints.entrySet()) {
                out.writeByte(INT);
                out.writeUTF(entry.getKey());
                out.writeInt(entry.getValue());
            }
            out.writeByte(END);
        }
    }

    public static CompoundTag m_128937_(File file) throws IOException {
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            if (in.readByte() != COMPOUND) throw new IOException("Root tag must be a named compound tag");
            in.readUTF();
            CompoundTag tag = new CompoundTag();
            for (int type = in.readByte(); type != END; type = in.readByte()) {
                if (type != INT) throw new IOException("Unsupported tag type " + type);
                tag.m_128405_(in.readUTF(), in.readInt());
            }
            return tag;
        }
    }
}
