/**
 * Stand-in for AndroidX's ArrayMap (androidx.collection), named collection.ArrayMap by its
 * callers: a map from key to value (a HashMap).
 */
package collection;

import java.util.HashMap;

public class ArrayMap<K, V> extends HashMap<K, V> {
    public ArrayMap(int capacity) {
        super(capacity);
    }
}
