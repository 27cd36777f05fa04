package unnamed

import com.tencent.weworklocal.foundation.callback.ICommonResultCallback

class MessageDocUnreadCounter() : ProgressCallback {

    private var unreadCountListener: ((Int) -> Unit)? = null

    init {
        if (DocConversationManager.a().isEnableMessageDoc) {
            DocConversationManager.a().addCallback(this)
        }
    }

    fun setUnreadCountListener(listener: ((Int) -> Unit)?) {
        unreadCountListener = listener
    }

    fun queryUnreadCount(callback: ICommonResultCallback) {
        DocConversationManager.a().getAllUnReadCount(callback)
    }

    override fun onFinished() {
    }

    override fun onProgress(i: Int) {
        unreadCountListener?.invoke(i)
    }
}
