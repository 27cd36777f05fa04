/*
 * Contract for a handler that takes a Boolean event, returns a Boolean, and can be reset.
 */
package unnamed

interface FrameHandler {
    fun handleEvent(e: Boolean): Boolean
    fun reset()
}
