/**
 * Stand-in for AndroidX arch's SafeIterableMap iterator (androidx.arch.core.internal), obfuscated
 * as n.b_2: walks the entries of a map.
 */
package n;

import java.util.Iterator;
import java.util.Map;

public class b_2<K, V> implements Iterator<Map.Entry<K, V>> {
    private final Iterator<Map.Entry<K, V>> entries;

    public b_2(Iterator<Map.Entry<K, V>> entries) {
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Map.Entry<K, V> next() {
        return entries.next();
    }
}
