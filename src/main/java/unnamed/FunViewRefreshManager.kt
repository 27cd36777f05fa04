/*
 * Keeps one listener per key so that a rendered card can be redrawn from the card data stored in
 * its message, and so that card actions are reported back to the conversation service.
 * appendRefreshKey registers a listener keyed by the message remoteId when a schema URL asks for
 * refresh. refreshFunView later reparses that message's content to refresh the tree, and
 * removeRefreshListener drops the entry. Messages are held only weakly, so after one is collected
 * both refreshing and reporting do nothing.
 */
package unnamed

import android.net.Uri
import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.wework.foundation.model.pb.WwRichmessage
import com.tencent.weworklocal.foundation.logic.ConversationService
import com.tencent.weworklocal.foundation.model.Message
import com.tencent.wxfun.api.ITreeRefreshListener
import com.tencent.wxfun.business.interaction.IInteractionDataHelper
import com.tencent.wxfun.json.JSONObject
import com.tencent.wxfun.provider.DSLTreeFreshHelper
import java.lang.ref.WeakReference

object FunViewRefreshManager {
    /**
     * Registering a key again replaces the earlier listener; entries stay until
     * removeRefreshListener is called with that key.
     */
    private val refreshListeners = HashMap<String, FunViewRefreshListener>()

    /**
     * 增加refreshListener
     */
    fun addRefreshListener(funKey: String, message: Message) {
        refreshListeners[funKey] = FunViewRefreshListener(funKey, message)
    }

    /**
     * 用消息中的卡片数据刷新卡片
     */
    fun refreshFunView(funKey: String?) {
        funKey?.let {
            refreshListeners[funKey]?.also { refreshListener ->
                try {
                    // The content is reparsed on every call. A cleared message or empty data skips
                    // the refresh, and any exception during parsing or refreshing is swallowed.
                    WwRichmessage.FunViewData.parseFrom(refreshListener.messageRef.get()?.info?.content)?.data?.run {
                        takeIf { !isEmpty() }
                    }?.let {
                        DSLTreeFreshHelper.refreshTree(funKey, it, refreshListener)
                    }
                } catch (e: Exception) {
                    // ignore
                }
            }
        }
    }

    /**
     * 移除refreshListener
     */
    fun removeRefreshListener(funKey: String?) {
        funKey?.also {
            refreshListeners.remove(it)
        }
    }

    /**
     * 如果schemaUrl中有参数refreshData=1则增加refreshListener，并且url中增加&funViewRefreshKey
     */
    fun appendRefreshKey(schemaUrl: String, dataHelper: IInteractionDataHelper?): String {
        var url = schemaUrl
        // For example, a URL with ?refreshData=1 from a Message with remoteId 42 gets
        // &funViewRefreshKey=42 appended and a listener under key "42". Any other value, a missing
        // parameter, a null helper or a non-Message item returns the URL unchanged.
        Uri.parse(url).getQueryParameter("refreshData")?.apply {
            if (this == "1") {
                dataHelper?.interactionMessageItem?.also {
                    if (it is Message) {
                        val remoteId = it.info.remoteId
                        addRefreshListener(remoteId.toString(), it)
                        url += "&funViewRefreshKey=" + remoteId
                    }
                }
            }
        }
        return url
    }

    class FunViewRefreshListener(
        refreshKey: String,
        message: Message
    ) : ITreeRefreshListener {

        val messageRef = WeakReference(message)

        /**
         * Handles a card action only when cmd_id is positive and data is non-empty. The data, plus
         * the cardInfoData parsed from the message's current content, goes to reportFunViewData
         * with the message, and any exception is ignored.
         */
        override fun refresh(action: JSONObject?) {
            action?.also {
                messageRef.get()?.also { message ->
                    val cmdId = action.optInt("cmd_id")
                    val data = action.optString("data")
                    if (cmdId > 0 && !data.isNullOrEmpty()) {
                        try {
                            val request = WwOpenapi.FunViewDataRequest()
                            request.data = data
                            val oldContent = message.info?.content
                            request.cardInfoData = WwRichmessage.FunViewData.parseFrom(oldContent)?.cardInfoData
                            ConversationService.getService()
                                .reportFunViewData(message, cmdId, request, null)
                        } catch (e: Exception) {
                            // ignore
                        }
                    }
                }
            }

        }
    }
}
