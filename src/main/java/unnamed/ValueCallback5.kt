/*
 * Single-method callback that hands one value of type T to its receiver.
 */
package unnamed

interface ValueCallback5<T> {
    fun onReceiveValue(value: T)
}
