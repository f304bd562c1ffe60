/**
 * Stand-in for emoji2's flatbuffer MetadataList table (androidx.emoji2.text.flatbuffer), named
 * metadata.MetadataTable by its callers: a flatbuffer table at position in buffer (little-endian).
 * fieldOffset(slot) = where the field of that vtable slot starts, relative to position (0 = absent).
 * Slot 6 is the vector of emoji entries.
 */
package metadata;

import java.nio.ByteBuffer;

public class MetadataTable {
    public ByteBuffer buffer;
    public int position;

    public MetadataTable(ByteBuffer buffer, int position) {
        this.buffer = buffer;
        this.position = position;
    }

    public int fieldOffset(int slot) {
        int vtable = position - buffer.getInt(position);
        return slot < buffer.getShort(vtable) ? buffer.getShort(vtable + slot) : 0;
    }

    /** Where the vector in the field of that slot starts (its length int), or -1 when absent. */
    public int vectorStart(int slot) {
        int offset = fieldOffset(slot);
        if (offset == 0) {
            return -1;
        }
        int at = position + offset;
        return at + buffer.getInt(at);
    }
}
