/*
 * Singleton that forwards window-created events to one replaceable listener and drops them while
 * no listener is set.
 */
package unnamed

import android.view.View
import com.tencent.wework.autoreport.WindowType

object ListenerRegistry : ViewWindowListener {
    private var listener: ViewWindowListener?    = null
    fun setListener(listener: ViewWindowListener?) {
        this.listener = listener
    }

    override fun onWindowCreated(view: View?, windowType: WindowType) {
        listener?.onWindowCreated(view, windowType)
    }
}
