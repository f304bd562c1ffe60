/**
 * Stand-in for emoji2's TypefaceEmojiRasterizer / EmojiMetadata (androidx.emoji2.text), obfuscated
 * as m_2: entry index of the metadata list of an emoji repository (the app's CallbackHub of kind 6,
 * whose slotOne is the flatbuffer MetadataList). c() = the entry, b() = how many codepoints it has,
 * codepointAt(i) = its i-th codepoint.
 */
package androidx.emoji2.text;

import androidx.emoji2.text.flatbuffer.MetadataItem;
import androidx.emoji2.text.flatbuffer.MetadataList;

public class m_2 {
    private final MetadataList list;
    private final int index;

    public m_2(app.support.CallbackHub repo, int index) {
        this.list = (MetadataList) repo.slotOne;
        this.index = index;
    }

    public MetadataItem c() {
        int vector = list.vectorStart(6);
        int element = vector + 4 + 4 * index;
        return new MetadataItem(list.bb, element + list.bb.getInt(element));
    }

    public int b() {
        MetadataItem entry = c();
        int vector = entry.vectorStart(16);
        return vector < 0 ? 0 : entry.bb.getInt(vector);
    }

    public int codepointAt(int i) {
        MetadataItem entry = c();
        // Reads without checking that the codepoints vector exists; AndroidX's codepoints(i) gives
        // 0 when it is absent.
        return entry.bb.getInt(entry.vectorStart(16) + 4 + 4 * i);
    }
}
