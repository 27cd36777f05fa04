package unnamed

object ListenerRegistry : ViewWindowListener {
    private var listener: ViewWindowListener?    = null
    /**
     * Holds one listener; a new one replaces the old, and null clears it.
     */
    fun setListener(listener: ViewWindowListener?) {
        this.listener = listener
    }
}
