/*
 * Lets implementers handle non-null and null values through separate callbacks.
 */
package unnamed

import androidx.lifecycle.Observer

interface NullSafeObserver<T> : Observer<T> {

    fun onNext(data: T)

    /**
     * Defaults to a no-op, so nulls are ignored unless overridden.
     */
    fun onNullValue() {}

    // 非空值交给 onNext，空值交给 onNullValue
    override fun onChanged(value: T?) {
        if (value != null) {
            onNext(value)
        } else {
            onNullValue()
        }
    }
}
