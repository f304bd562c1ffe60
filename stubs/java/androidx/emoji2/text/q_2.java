/**
 * Stand-in for emoji2's MetadataRepo.Node (androidx.emoji2.text), obfuscated as q_2: a trie of
 * emoji codepoint sequences. a(emoji, start, end) files the emoji under its codepoints start..end.
 */
package androidx.emoji2.text;

import android.util.SparseArray;

public class q_2 {
    private final SparseArray<q_2> children;
    private m_2 data;

    public q_2(int capacity) {
        children = new SparseArray<>(capacity);
    }

    public void a(m_2 emoji, int start, int end) {
        int codepoint = emoji.codepointAt(start);
        q_2 child = children.get(codepoint);
        if (child == null) {
            child = new q_2(1);
            children.put(codepoint, child);
        }
        if (end > start) {
            child.a(emoji, start + 1, end);
        } else {
            child.data = emoji;
        }
    }
}
