/*
 * Routes main-looper messages to at most one handler per message type. Messages sent with
 * sendMessageDelayed arrive in handleMessage, which calls dispatchMessage to find the handler
 * registered for msg.what. The other helpers schedule, cancel or query work on the same main
 * Handler. The two dispatch-if helpers run synchronously only when called on the main thread and
 * do nothing otherwise.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message

open class MainThreadMessageDispatcher : Handler.Callback {
    private val listeners = LinkedHashMap<Int, TypedMessageHandler>()
    protected val mainHandler: Handler = Handler(Looper.getMainLooper(), this)

    open fun registerListener(listener: TypedMessageHandler) {
        // Registering a second handler with the same type replaces the first.
        listeners[listener.type] = listener
    }

    open fun unregisterListener(listener: TypedMessageHandler) {
        // Removes whichever handler holds this type, even if it is a different instance.
        listeners.remove(listener.type)
    }

    open fun dispatchMessage(type: Int, msg: Message?): Boolean {
        if (listeners.isEmpty()) return false
        // Returns true whenever a handler is registered for the type, and this is also the
        // Handler.Callback result. A null msg is replaced by a fresh Message whose what is the
        // type.
        if (listeners.containsKey(type)) {
            listeners[type]?.run {
                onMessage(type, msg ?: Message.obtain().also { it.what = type })
            }
            return true
        }
        return false
    }

    open fun sendMessageDelayed(type: Int, delayMills: Long) {
        mainHandler.sendEmptyMessageDelayed(type, delayMills)
    }

    open fun removeMessages(type: Int) {
        mainHandler.removeMessages(type)
    }

    open fun hasMessages(type: Int): Boolean {
        return mainHandler.hasMessages(type)
    }

    open fun postDelayed(runnable: Runnable, delayMills: Long) {
        mainHandler.postDelayed(runnable, delayMills)
    }

    open fun removeCallback(runnable: Runnable) {
        mainHandler.removeCallbacks(runnable)
    }

    override fun handleMessage(msg: Message): Boolean {
        return dispatchMessage(msg.what, msg)
    }

    fun isOnMainThread(): Boolean {
        return Looper.getMainLooper().thread == Thread.currentThread()
    }

    /**
     * if is main thread, handle immediately
     */
    open fun dispatchIfOnMainThread(type: Int) {
        if (isOnMainThread()) {
            dispatchMessage(type, null)
        }
    }

    /**
     * if is main thread, handle msg immediately
     */
    open fun handleMessageOnMainThread(msg: Message) {
        if (isOnMainThread()) {
            handleMessage(msg)
        }
    }
}
