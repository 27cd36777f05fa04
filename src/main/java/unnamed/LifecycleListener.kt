package unnamed

/**
 * One callback for each of the start, stop, resume and pause stages.
 *
 * The cast control screen implements it under its own names: pause starts the link animation
 * while the video's address loads and the renderer opens, stop ends it; start shows the link state
 * after success (onCastDisconnected, which leaves the renderer playing), resume the stopped state
 * after failure (onCastStopped, which also stops the renderer).
 */
interface LifecycleListener {
    fun onStart3() = onCastDisconnected()

    fun onStop2() = stopLinkAnim()

    fun onResume2() = onCastStopped()

    fun onPause2() = startLinkAnim()

    fun onCastStopped()

    fun stopLinkAnim()

    fun onCastDisconnected()

    fun startLinkAnim()
}
