/**
 * Stand-in for the flatbuffers Table that emoji2's flatbuffer types extend
 * (androidx.emoji2.text.flatbuffer): a table at bb_pos in bb (little-endian). __offset(slot) =
 * where the field of that vtable slot starts, relative to bb_pos (0 = absent).
 */
package androidx.emoji2.text.flatbuffer;

import java.nio.ByteBuffer;

public class Table {
    public ByteBuffer bb;
    public int bb_pos;

    public Table(ByteBuffer bb, int bb_pos) {
        this.bb = bb;
        this.bb_pos = bb_pos;
    }

    public int __offset(int slot) {
        int vtable = bb_pos - bb.getInt(bb_pos);
        return slot < bb.getShort(vtable) ? bb.getShort(vtable + slot) : 0;
    }

    /** Where the vector in the field of that slot starts (its length int), or -1 when absent. */
    public int vectorStart(int slot) {
        int offset = __offset(slot);
        if (offset == 0) {
            return -1;
        }
        int at = bb_pos + offset;
        // Points at the length int, unlike flatbuffers' __vector, which adds 4 to start at the
        // first element.
        return at + bb.getInt(at);
    }
}
