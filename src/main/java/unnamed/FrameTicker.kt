/*
 * Drives an FpsBlockMonitor through the Choreographer. start creates a monitor and posts it as a
 * frame callback; addListener forwards to it; setPaused clears its previous frame time, toggles it
 * and reposts it on resume; stop removes it, disables it and stops StackMonitor. Before start, the
 * monitor calls are no-ops because each uses a null-safe call.
 */
package unnamed

import android.view.Choreographer

class FrameTicker {
    private var frameCallback: FpsBlockMonitor? = null


    fun start() {
        try {
            frameCallback = FpsBlockMonitor()
            Choreographer.getInstance().postFrameCallback(frameCallback)
        } catch (e: Exception) {
            ApmConfig.logger?.log(e.message.toString())
        }
    }

    fun addListener(datalistener: ApmDataListener) {
        frameCallback?.setListener(datalistener)
    }

    /**
     * A disabled monitor stops posting itself, so resuming posts it again (removed first, so that
     * it never runs twice a frame).
     */
    fun setPaused(paused: Boolean) {
        frameCallback?.setPrevFrameTime(0L)
        frameCallback?.setEnabled(!paused)
        if (!paused) {
            frameCallback?.let {
                Choreographer.getInstance().removeFrameCallback(it)
                Choreographer.getInstance().postFrameCallback(it)
            }
        }
    }

    fun stop() {
        frameCallback?.let {
            Choreographer.getInstance().removeFrameCallback(it)
        }
        frameCallback?.setEnabled(false)
        StackMonitor.stopMonitor()
        frameCallback?.setPrevFrameTime(0)
    }
}
