/**
 * Stand-in for emoji2's flatbuffer MetadataItem table (androidx.emoji2.text.flatbuffer), named
 * compat.MetadataEntry by its callers: one emoji entry. Slot 4 is its id (codepoint), slot 16 the
 * vector of its codepoints.
 */
package compat;

import java.nio.ByteBuffer;

import metadata.MetadataTable;

public class MetadataEntry extends MetadataTable {
    public MetadataEntry(ByteBuffer buffer, int position) {
        super(buffer, position);
    }
}
