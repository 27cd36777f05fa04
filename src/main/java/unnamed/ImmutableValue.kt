/*
 * Wraps a value with an expected hash code; checkNotMutated throws IllegalStateException once the
 * value's current hashCode differs.
 */
package unnamed

/**
 * Checks that DataStore data hasn't been mutated.
 */
class ImmutableValue<T> internal constructor(private val value: T, private val hashCode: Int) :
    TypedBase<T>() {
    fun checkNotMutated() {
        check(value.hashCode() == hashCode) {
            "Data in DataStore was mutated but DataStore is only compatible with Immutable types."
        }
    }

    fun getValue(): T = value
}
