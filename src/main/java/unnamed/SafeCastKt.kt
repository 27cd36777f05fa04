/*
 * Casting helpers that log instead of throwing on a type mismatch. castSafely returns the value
 * only when it is an instance of the class, and otherwise logs and returns null. castArray copies
 * element by element into a new array. castCollection and castList only log mismatches and then
 * return the same object with an unchecked cast.
 */
package unnamed

import com.tencent.wework.common.utils.SafeClassCastException

/**
 * 保护CastException的cast
 */
fun <T>Any?.castSafely(clz: Class<T>): T? {

    @Suppress("UNCHECKED_CAST")
    return this?.run {
        // isAssignableFrom on the runtime class lets subclasses and implementers pass; a null
        // receiver returns null without logging.
        val cancel = if (!clz.isAssignableFrom(this.javaClass)) {
            Logger3.m("WeComponent", "safeCast wtf:", SafeClassCastException("Can't cast ${this.javaClass} to $clz\ncontent:$this"))

            null
        } else {
            this
        }
        cancel as? T?
    }
}

/**
 * 将list的cast修改为拷贝的方式
 */
inline fun <T> Array<Any>?.castArray(clz: Class<T>, initArrayFunc: (Int) -> Array<T?>): Array<T?>? {
    return this?.run {
        initArrayFunc(this.size).apply {
            // Each mismatched element becomes null in the new array, so the new array's size
            // equals the source size.
            this@castArray.forEachIndexed { index, any ->
                this@apply[index] = any.castSafely(clz)
            }
        }
    }
}

fun <T> MutableCollection<*>?.castCollection(clz: Class<T>): MutableCollection<T>? {

    @Suppress("UNCHECKED_CAST")
    return this?.run {
        // The cast results are discarded, so mismatched elements are logged but remain in the
        // returned collection.
        forEach { any ->
            any.castSafely(clz)
        }

        this as? MutableCollection<T>?
    }
}

fun <T> List<*>?.castList(clz: Class<T>): MutableList<T?>? {

    @Suppress("UNCHECKED_CAST")
    return this?.run {
        forEach { any ->
            any.castSafely(clz)
        }

        this as? MutableList<T?>?
    }
}
