/*
 * Handles the clearDocUnread JS call by marking the document's conversation as read. It takes the
 * conversation id from the editor decorator's launch params and looks the conversation up through
 * DocConversationManager. It asks ConversationService to mark the conversation read only when it
 * has unread messages.
 */
package unnamed

import com.tencent.weworklocal.foundation.logic.ConversationService
import com.tencent.wework.office.editor.outline.OfficeEditorHost

class ClearDocUnreadBridge(host: OfficeEditorHost) : OfficeJsModule(host) {
    override fun getFuncName(): String = "clearDocUnread"

    override fun dispatch(params: String, callbackName: String) {
        val convId = host.getDecorOrNull()?.getOfficeParam()
            ?.rawDocInfoForCooperationItem?.convId ?: 0L
        if (convId != 0L) {
            val conv =
                DocConversationManager.get()
                    .GetDocConversationItemByRemote(convId)
            if (conv != null) {
                Logger3.info(
                    tag,
                    "GetDocConversationItemByRemote: id:$convId, unread:${conv.unreadCount}"
                )
                if (conv.unreadCount > 0) {
                    ConversationService.getService().MarkReaded(conv.rawConversation())
                }
            } else {
                Logger3.error(tag, "conv is null")
            }
        } else {
            Logger3.error(tag, "launch param, convId is zero")
        }

        // The callback reports code 0 even when the id is zero or no conversation is found.
        callback(callbackName, 0)
    }
}
