/*
 * Conversation action entry that opens the smart-collect screen for a group chat. The action is
 * enabled only when isSupported holds, the item is a valid group chat and a config switch is on.
 * performAction calls startSmartCollect with no start parameter, which passes the chat's type,
 * remote id and name to DocTypeManager.
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.tencent.wework.common.model.ActivityStartParam
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.weworklocal.foundation.logic.OpenApiService
import kotlin.jvm.JvmStatic

class MsgAttachmentCollectionHandler(conversationItem: ConversationItem?) :
    ConversationActionHolder.ConversationAction(conversationItem) {
    override fun performAction(context: Context) {
        startSmartCollect(context, null)
    }

    override fun isEnabled(): Boolean {
        Logger.d(TAG, "ww303CollectionsheetEntry", WwUtil.config.getisWw303CollectionsheetEntry())
        // A null conversationItem makes both item checks false, so the action is disabled.
        return (isSupported() && conversationItem?.isGroupChat() == true && conversationItem?.isInvalid() == false && WwUtil.config.getisWw303CollectionsheetEntry())
    }

    override fun bindView(holder: ActionViewBinder.ViewHolderHost?) {
        if (null != holder) {
            holder.setTitle(WwUtil.getString(R.string.conversion_action_collect))
            holder.setIcon(R.drawable.ic_conversation_action_collect)
        }
    }

    /**
     * Does nothing when no conversation is bound; context must be an Activity, otherwise the cast
     * throws ClassCastException.
     */
    fun startSmartCollect(context: Context, param: ActivityStartParam?) {
        conversationItem?.let { ci ->
            val convType = ci.getConversationType()
            val convRemoteId = ci.getRemoteId()
            Logger.d(TAG, "doClick convType", convType, "convRemoteId", convRemoteId)
            DocTypeManager.get()
                .startSmartCollectActivityFromChat(
                    context as Activity,
                    convType,
                    convRemoteId,
                    ci.getName(), param
                )
        }
    }

    companion object {
        private const val TAG: String = "MsgAttachmentCollectionHandler"

        @JvmStatic
        fun isSupported(): Boolean {
            Logger.d(
                TAG,
                "isSupport isShouldShowApp collection",
                OpenApiService.getService().isShouldShowApp(10126L),
                "isCurrentPersonalModeCorp",
                EnterpriseMgrProvider.get().isCurrentPersonalModeCorp()
            )
            // The logging above makes the same two calls, so each is evaluated twice per check;
            // either condition alone is enough.
            return OpenApiService.getService().isShouldShowApp(10126L) ||
                    EnterpriseMgrProvider.get().isCurrentPersonalModeCorp()
        }
    }
}
