/*
 * Callback that receives a single value of type T.
 */
package unnamed

interface ValueCallback2<T> {
    fun onValue(value: T)
}
