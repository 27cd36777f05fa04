/*
 * Keeps progress callbacks through weak references and notifies them on the main thread after
 * debounced delays. Adding and removing scan the set by hand and prune cleared references as they
 * go. A refresh calls each live callback's onFinished. An unread-count update runs only while the
 * set is not empty: it asks DocConversationManager for the count and passes the result code to
 * each live callback's onProgress.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback
import java.lang.ref.WeakReference

class CallbackDispatcher {
    /**
     * Bound to the main looper, so both runnables run on the main thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * WeakReference does not override equals, so the set cannot drop duplicate targets itself;
     * addCallback scans for a match instead.
     */
    private val callbacks = HashSet<WeakReference<ProgressCallback>>()

    fun addCallback(callback: ProgressCallback?) {
        if (callback == null) {
            return
        }
        var found = false
        val iterator = callbacks.iterator()
        while (iterator.hasNext()) {
            val ref = iterator.next()
            if (ref.get() == null) {
                iterator.remove()
                continue
            }
            if (ref.get() == callback) {
                found = true
                // Stopping at the match leaves any cleared references later in the set for a later
                // scan.
                break
            }
        }
        if (!found) {
            callbacks.add(WeakReference(callback))
        }
    }

    fun removeCallback(callback: ProgressCallback?) {
        if (callback == null) {
            return
        }
        val iterator = callbacks.iterator()
        while (iterator.hasNext()) {
            val ref = iterator.next()
            if (ref.get() == null) {
                iterator.remove()
                continue
            }
            if (ref.get() == callback) {
                iterator.remove()
                break
            }
        }
    }

    private val refreshRunnable: Runnable = object : Runnable {
        override fun run() {
            for (ref in callbacks) {
                if (ref.get() != null) {
                    val callback = ref.get()
                    callback?.onFinished()
                }
            }
        }
    }
    private val unreadCountRunnable: Runnable = object : Runnable {
        override fun run() {
            if (getCallbackCount() > 0) {
                DocConversationManager.get().getAllUnReadCount(object : ICommonResultCallback {
                    override fun onResult(errorCode: Int) {
                        for (ref in callbacks) {
                            if (ref.get() != null) {
                                val callback = ref.get()
                                callback?.onProgress(errorCode)
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * The count includes references whose target is already cleared but not yet pruned.
     */
    fun getCallbackCount(): Int {
        return callbacks.size
    }

    /**
     * Removing the pending runnable first debounces the call: three calls 40 ms apart give a
     * single onFinished round, 100 ms after the last call.
     */
    fun scheduleRefresh() {
        handler.removeCallbacks(refreshRunnable)
        handler.postDelayed(refreshRunnable, 100)
    }

    fun scheduleUnreadCountUpdate() {
        handler.removeCallbacks(unreadCountRunnable)
        handler.postDelayed(unreadCountRunnable, 500)
    }
}
