/*
 * A WeakHashMap subclass whose entries, keys, size and values just return the superclass results,
 * so keys stay weakly held.
 */
package unnamed

import java.util.WeakHashMap

class WeakHashMapDelegate<K,V> : WeakHashMap<K,V>() {
    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = super.entries

    override val keys: MutableSet<K>
        get() = super.keys

    override val size: Int
        get() = super.size

    override val values: MutableCollection<V>
        get() = super.values
}
