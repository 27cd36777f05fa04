package unnamed

/**
 * The cast control screen as its presenter drives it: the link animation runs while the video's
 * address loads and the renderer opens; success shows the link state (onCastDisconnected, which
 * leaves the renderer playing), failure the stopped state (onCastStopped, which also stops the
 * renderer).
 */
interface LifecycleListener {
    fun onCastStopped()

    fun stopLinkAnim()

    fun onCastDisconnected()

    fun startLinkAnim()
}
