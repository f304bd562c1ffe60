/**
 * Stand-in for AndroidX's SimpleArrayMap (androidx.collection): a map kept as parallel key and
 * value arrays in insertion order.
 */
package androidx.collection;

import java.util.ArrayList;
import java.util.Objects;

public class SimpleArrayMap<K, V> {
    private int size;
    private final ArrayList<K> keys;
    private final ArrayList<V> values;

    public SimpleArrayMap(int capacity) {
        keys = new ArrayList<>(capacity);
        values = new ArrayList<>(capacity);
    }

    /**
     * Linear search in insertion order, so keyAt(i) counts insertions; AndroidX keeps keys sorted
     * by hash code, so its indexes follow hashes.
     */
    public V put(K key, V value) {
        for (int i = 0; i < size; i++) {
            if (Objects.equals(keys.get(i), key)) {
                return values.set(i, value);
            }
        }
        keys.add(key);
        values.add(value);
        size = keys.size();
        return null;
    }

    public int size() {
        return size;
    }

    public K keyAt(int index) {
        return keys.get(index);
    }

    public V valueAt(int index) {
        return values.get(index);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("{");
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                text.append(", ");
            }
            text.append(keys.get(i)).append('=').append(values.get(i));
        }
        return text.append('}').toString();
    }
}
