package unnamed

/**
 * One callback for each of the start, stop, resume and pause stages.
 */
interface LifecycleListener {
    fun onStart3()

    fun onStop2()

    fun onResume2()

    fun onPause2()
}
