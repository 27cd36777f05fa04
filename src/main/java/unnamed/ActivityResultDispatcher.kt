/*
 * Keeps a list of activity-result callbacks and hands each result to all of them in the order they
 * were added. dispatchActivityResult always returns false, whether or not any callback is
 * registered.
 */
package unnamed

import android.content.Intent

class ActivityResultDispatcher {
    private val listeners = mutableListOf<FlutterActivityCallbacks>()

    fun addCallback(callbacks: FlutterActivityCallbacks) {
        listeners.add(callbacks)
    }

    fun dispatchActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        for (listener in listeners) {
            listener.onActivityResult(requestCode, resultCode, data)
        }
        return false
    }

    fun removeCallback(callbacks: FlutterActivityCallbacks) {
        listeners.remove(callbacks)
    }
}
