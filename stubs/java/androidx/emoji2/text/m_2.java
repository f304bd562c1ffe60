/**
 * Stand-in for emoji2's TypefaceEmojiRasterizer / EmojiMetadata (androidx.emoji2.text), obfuscated
 * as m_2: entry index of the metadata list of an emoji repository (the app's CallbackHub of kind 6,
 * whose slotOne is the metadata.MetadataTable). c() = the entry, b() = how many codepoints it has,
 * codepointAt(i) = its i-th codepoint.
 */
package androidx.emoji2.text;

import compat.MetadataEntry;
import metadata.MetadataTable;

public class m_2 {
    private final MetadataTable list;
    private final int index;

    public m_2(app.support.CallbackHub repo, int index) {
        this.list = (MetadataTable) repo.slotOne;
        this.index = index;
    }

    public MetadataEntry c() {
        int vector = list.vectorStart(6);
        int element = vector + 4 + 4 * index;
        return new MetadataEntry(list.buffer, element + list.buffer.getInt(element));
    }

    public int b() {
        MetadataEntry entry = c();
        int vector = entry.vectorStart(16);
        return vector < 0 ? 0 : entry.buffer.getInt(vector);
    }

    public int codepointAt(int i) {
        MetadataEntry entry = c();
        return entry.buffer.getInt(entry.vectorStart(16) + 4 + 4 * i);
    }
}
