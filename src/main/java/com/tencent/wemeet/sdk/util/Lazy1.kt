/*
 * Caches the first initializer result, and later get calls ignore their parameter.
 */
package com.tencent.wemeet.sdk.util

class Lazy1<T, V>(private val initializer: (T) -> V) {
    private var mValue: V? = null

    fun get(initParam: T): V {
        val v = mValue ?: initializer(initParam).also {
            mValue = it
        }
        return v
    }
}
