/** Stand-in for AndroidX's ArrayMap (androidx.collection): a map from key to value (a HashMap). */
package androidx.collection;

import java.util.HashMap;

/**
 * AndroidX's ArrayMap extends SimpleArrayMap, not HashMap.
 */
public class ArrayMap<K, V> extends HashMap<K, V> {
    public ArrayMap(int capacity) {
        super(capacity);
    }
}
