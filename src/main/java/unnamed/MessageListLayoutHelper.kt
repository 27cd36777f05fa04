/*
 * Watches the fragment's content view layout to work out how tall the message list may grow: the
 * content height minus the edit bar height. The layout listener removes itself once no layout
 * change has arrived for 500 ms. The helper also keeps a set of message ids, reachable statically
 * through a weak reference to the most recently created instance.
 */
package unnamed

import android.view.View
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.msg.api.MessageID
import com.tencent.wework.msg.controller.MessageListFragment
import java.lang.ref.WeakReference

class MessageListLayoutHelper(val messageListFragment: MessageListFragment): View.OnLayoutChangeListener {

    /**
     * Holds the screen height until the first layout callback replaces it.
     */
    var listViewMaxHeight: Int = WwUtil.getScreenHeight()

    val removeLayoutListenerRunnable = Runnable {
        LogUtil.info(tag, "removeLayoutListenerRunnable removeOnLayoutChangeListener")
        messageListFragment.getContentView()?.removeOnLayoutChangeListener(this)
    }

    private val messageIds = mutableSetOf<MessageID>()

    init {
        // Each new helper replaces the static reference, so companion calls always go to the
        // newest live instance.
        instanceRef = WeakReference(this)
        messageListFragment.getContentView()?.addOnLayoutChangeListener(this)

    }

    fun addMessageId(messageID: MessageID?) {
        if (messageID != null) {
            messageIds.add(messageID)
        }
    }

    fun containsMessageId(messageId: MessageID?): Boolean {
        return messageId != null && messageIds.contains(messageId)
    }

    /**
     * Cancels any pending delayed removal and removes the listener right away on the calling
     * thread.
     */
    fun removeLayoutListener() {
        ThreadUtil.removeCallbacks(removeLayoutListenerRunnable)
        removeLayoutListenerRunnable.run()
    }

    override fun onLayoutChange(
        v: View?, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        val contentHeight = bottom - top
        LogUtil.info(tag, "init baseContentView height", contentHeight)
        LogUtil.info(tag, "init editBar height", messageListFragment.getMessageEditBar()?.measuredHeight)
        // Example: with content height 1000 and an unmeasured edit bar (height 0), the result is
        // 1000 minus dip2px(56).
        listViewMaxHeight = contentHeight - (messageListFragment.getMessageEditBar()?.measuredHeight?.takeIf { it > 0 } ?: WwUtil.dip2px(56f))
        LogUtil.info(tag, "init listViewMaxHeight", listViewMaxHeight)

        // the listener is dropped once layout has been quiet for 500 ms
        ThreadUtil.removeCallbacks(removeLayoutListenerRunnable)
        // Each layout change pushes the removal back, so the listener stays while layouts keep
        // arriving.
        ThreadUtil.postDelayed(removeLayoutListenerRunnable, 500L)
    }

    companion object {
        private const val tag = "MessageListPicTxtMessageContentItemViewHelper"

        var instanceRef: WeakReference<MessageListLayoutHelper>? = null
        /**
         * If no instance is alive, the id is silently dropped.
         */
        fun addMessageId(messageID: MessageID?) {
            if (messageID != null)
                instanceRef?.get()?.addMessageId(messageID)
        }

    }
}
