/**
 * Stand-in for emoji2's flatbuffer MetadataItem table (androidx.emoji2.text.flatbuffer): one emoji
 * entry. Slot 4 is its id (codepoint), slot 16 the vector of its codepoints.
 */
package androidx.emoji2.text.flatbuffer;

import java.nio.ByteBuffer;

/**
 * Has none of the generated accessors such as id() or codepointsLength().
 */
public class MetadataItem extends Table {
    public MetadataItem(ByteBuffer bb, int bb_pos) {
        super(bb, bb_pos);
    }
}
