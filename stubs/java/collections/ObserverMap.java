// Stand-in for androidx.arch.core's SafeIterableMap as Room uses it for observers: a map kept in insertion order
// whose entries are walked with an EntryIterator.
package collections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class ObserverMap<K, V> implements Iterable<Map.Entry<K, V>> {
    private final LinkedHashMap<K, V> map = new LinkedHashMap<>();

    public V putIfAbsent(K key, V value) {
        return map.putIfAbsent(key, value);
    }

    public V remove(K key) {
        return map.remove(key);
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        // Iterates a snapshot, so an entry removed meanwhile is still visited, unlike
        // SafeIterableMap.
        return new EntryIterator<>(new ArrayList<>(map.entrySet()).iterator());
    }

    /** Walks a copy of the entries, so observers may be removed meanwhile. */
    public static class EntryIterator<K, V> implements Iterator<Map.Entry<K, V>> {
        private final Iterator<Map.Entry<K, V>> entries;

        EntryIterator(Iterator<Map.Entry<K, V>> entries) {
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
}
