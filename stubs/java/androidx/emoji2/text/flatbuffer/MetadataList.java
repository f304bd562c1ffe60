/**
 * Stand-in for emoji2's flatbuffer MetadataList table (androidx.emoji2.text.flatbuffer). Slot 6 is
 * the vector of emoji entries.
 */
package androidx.emoji2.text.flatbuffer;

import java.nio.ByteBuffer;

/**
 * Has none of the generated accessors such as list(int) or listLength().
 */
public class MetadataList extends Table {
    public MetadataList(ByteBuffer bb, int bb_pos) {
        super(bb, bb_pos);
    }
}
