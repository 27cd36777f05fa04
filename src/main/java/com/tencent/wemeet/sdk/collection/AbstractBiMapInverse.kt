/*
 * Acts as the key-and-value-swapped view of another bidirectional map, returning that owner as its
 * inverse.
 */
package com.tencent.wemeet.sdk.collection

internal class AbstractBiMapInverse<K : Any, V : Any>(
    private val owner: AbstractBiMap<V, K>,
    m1: MutableMap<K, V>,
    m2: MutableMap<V, K>
) : AbstractBiMap<K, V>(m1, m2) {
    override val inverse: MutableBiMap<V, K>
        get() = owner
}
