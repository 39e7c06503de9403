/*
 * Keeps entries in insertion order in one map and writes them in the game's binary layout: each
 * entry is a type byte, a UTF name and the payload, and a 0 byte ends the compound.
 */
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the host's CompoundTag: named values of any tag type. */
public class CompoundTag implements Tag {
    /**
     * Numbers and strings are kept here as boxed Java values, not as tag objects as in the game;
     * only compounds and lists are Tag instances.
     */
    private final Map<String, Object> values = new LinkedHashMap<>();

    @Override
    public byte m_7060_() {
        return 10;
    }

    @Override
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        values.forEach((k, v) -> copy.values.put(k, v instanceof Tag t ? t.m_6426_() : v));
        return copy;
    }

    /** Whether a value is stored under the key. */
    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }


    public void m_128473_(String key) {
        values.remove(key);
    }

    public void m_128344_(String key, byte value) {
        values.put(key, value);
    }

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public void m_128356_(String key, long value) {
        values.put(key, value);
    }


    public void m_128347_(String key, double value) {
        values.put(key, value);
    }

    public void m_128359_(String key, String value) {
        values.put(key, value);
    }

    public void m_128379_(String key, boolean value) {
        values.put(key, (byte) (value ? 1 : 0));
    }

    public void m_128365_(String key, Tag value) {
        values.put(key, value);
    }

    public void m_128350_(String key, float value) {
        values.put(key, value);
    }

    private Number number(String key) {
        return values.get(key) instanceof Number n ? n : 0;
    }

    public byte m_128445_(String key) {
        return number(key).byteValue();
    }

    public int m_128451_(String key) {
        return number(key).intValue();
    }

    public long m_128454_(String key) {
        return number(key).longValue();
    }


    public float m_128457_(String key) {
        return number(key).floatValue();
    }

    public double m_128459_(String key) {
        return number(key).doubleValue();
    }

    public boolean m_128471_(String key) {
        return m_128445_(key) != 0;
    }

    public String m_128461_(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    /** The compound under the key, or a new empty one. */
    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag t ? t : new CompoundTag();
    }

    /** The list under the key if its elements have the given type, or a new empty list. */
    public ListTag m_128437_(String key, int type) {
        return values.get(key) instanceof ListTag l && (l.isEmpty() || l.m_7264_() == type) ? l : new ListTag();
    }

    /** Writes this compound in binary form (type byte, name, value per entry; 0 ends it). */
    public void write(DataOutput out) throws IOException {
        for (Map.Entry<String, Object> e : values.entrySet()) {
            out.writeByte(typeOf(e.getValue()));
            out.writeUTF(e.getKey());
            writeValue(out, e.getValue());
        }
        out.writeByte(0);
    }

    /** Reads a compound written by {@link #write(DataOutput)}. */
    public static CompoundTag read(DataInput in) throws IOException {
        CompoundTag tag = new CompoundTag();
        for (int type = in.readByte(); type != 0; type = in.readByte()) {
            String key = in.readUTF();
            tag.values.put(key, readValue(in, type));
        }
        return tag;
    }

    private static int typeOf(Object value) {
        if (value instanceof Tag t) {
            return t.m_7060_();
        }
        if (value instanceof Byte) {
            return 1;
        }
        if (value instanceof Short) {
            return 2;
        }
        if (value instanceof Integer) {
            return 3;
        }
        if (value instanceof Long) {
            return 4;
        }
        if (value instanceof Float) {
            return 5;
        }
        if (value instanceof Double) {
            return 6;
        }
        return 8;
    }

    private static void writeValue(DataOutput out, Object value) throws IOException {
        if (value instanceof CompoundTag c) {
            c.write(out);
        } else if (value instanceof ListTag list) {
            out.writeByte(list.m_7264_());
            out.writeInt(list.size());
            for (Tag t : list) {
                writeValue(out, t);
            }
        } else if (value instanceof Byte b) {
            out.writeByte(b);
        } else if (value instanceof Short v) {
            out.writeShort(v);
        } else if (value instanceof Integer v) {
            out.writeInt(v);
        } else if (value instanceof Long v) {
            out.writeLong(v);
        } else if (value instanceof Float v) {
            out.writeFloat(v);
        } else if (value instanceof Double v) {
            out.writeDouble(v);
        } else {
            out.writeUTF(String.valueOf(value));
        }
    }

    private static Object readValue(DataInput in, int type) throws IOException {
        switch (type) {
            case 1: return in.readByte();
            case 2: return in.readShort();
            case 3: return in.readInt();
            case 4: return in.readLong();
            case 5: return in.readFloat();
            case 6: return in.readDouble();
            case 9: {
                int elementType = in.readByte();
                int size = in.readInt();
                ListTag list = new ListTag();
                for (int i = 0; i < size; i++) {
                    list.add((Tag) readValue(in, elementType));
                }
                return list;
            }
            case 10: return read(in);
            // Any other type id, including the game's array types 7, 11 and 12, is read as a
            // string here, whereas the game decodes arrays and rejects unknown ids; no size or
            // nesting limit is checked either.
            default: return in.readUTF();
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag t && values.equals(t.values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
