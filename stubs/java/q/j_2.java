/**
 * Stand-in for AndroidX's SimpleArrayMap (androidx.collection), obfuscated as q.j_2: a map kept as
 * parallel key and value arrays in insertion order. o = size, f(i) = keyAt, j(i) = valueAt.
 */
package q;

import java.util.ArrayList;
import java.util.Objects;

public class j_2<K, V> {
    public int o;
    private final ArrayList<K> keys;
    private final ArrayList<V> values;

    public j_2(int capacity) {
        keys = new ArrayList<>(capacity);
        values = new ArrayList<>(capacity);
    }

    public V put(K key, V value) {
        for (int i = 0; i < o; i++) {
            if (Objects.equals(keys.get(i), key)) {
                return values.set(i, value);
            }
        }
        keys.add(key);
        values.add(value);
        o = keys.size();
        return null;
    }

    public K f(int index) {
        return keys.get(index);
    }

    public V j(int index) {
        return values.get(index);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("{");
        for (int i = 0; i < o; i++) {
            if (i > 0) {
                text.append(", ");
            }
            text.append(keys.get(i)).append('=').append(values.get(i));
        }
        return text.append('}').toString();
    }
}
