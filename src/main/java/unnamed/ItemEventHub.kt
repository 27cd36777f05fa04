/*
 * Forwards each dispatched item to one global listener, and does nothing while none is set.
 */
package unnamed

object ItemEventHub {
    var listener: ResultCallback22? = null

    fun dispatch(item: Any) {
        listener?.onResult(item)
    }
}
