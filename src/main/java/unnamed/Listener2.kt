/*
 * Listener with two callbacks, onStart and onStop, for implementers to react to.
 */
package unnamed

interface Listener2 {
    fun onStart()

    fun onStop()
}
