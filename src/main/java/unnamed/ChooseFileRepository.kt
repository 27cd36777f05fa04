/*
 * Fetches a conversation's messages of a fixed set of types off the calling thread and returns
 * them as a ChooseFileResp. requestData stores the success callback and starts an asynchronous
 * search with this object as the result callback, and onResult refills the message list and
 * invokes the stored callback, so requestData has to run before any result arrives.
 */
package unnamed

import com.tencent.weworklocal.foundation.callback.IGetHistoryMessageCallback
import com.tencent.weworklocal.foundation.logic.ConversationService
import com.tencent.weworklocal.foundation.model.Message

class ChooseFileRepository : DataRepository<ChooseFileParam, ChooseFileResp>(),
    IGetHistoryMessageCallback {

    /**
     * Cleared and refilled on every onResult, so it only ever holds the messages of the latest
     * search.
     */
    private val messages = mutableListOf<Message>()
    /**
     * Set only by requestData; an onResult arriving before any requestData would throw, because a
     * lateinit property is read before it is assigned.
     */
    private lateinit var cb: (ChooseFileResp) -> Unit

    override fun requestData(
        param: ChooseFileParam,
        callback: (ChooseFileResp) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        this.cb = callback
        Logger3.logInfo(
            TAG,
            "requestData", param.getExtra(), param.getConversation()?.getLocalId()
        );
        ThreadUtil.runAsync {
            ConversationService.getService()
                .SearchTypedMessagesInConversation(
                    "",
                    param.getConversation(),
                    // message types to search for
                    longArrayOf(8L, 15L, 20L, 221L, 49L, 102L, -1001L),
                    this
                );
        }
    }

    override fun loadMoreData(
        param: ChooseFileParam?,
        key: Any?,
        callback: (ChooseFileResp) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {

    }

    override fun onResult(errorCode: Int, resultMessages: Array<out Message>?) {
        Logger3.logInfo(TAG, "onResult", errorCode, resultMessages?.size);
        messages.clear()
        // A null result array leaves the list empty, so the callback still fires, with an empty
        // response.
        resultMessages?.let { messages.addAll(it) }
        cb(ChooseFileResp(messages))
    }

    companion object {
        private const val TAG = "ChooseFileRepository"
    }
}
