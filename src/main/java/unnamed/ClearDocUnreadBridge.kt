package unnamed

import com.tencent.weworklocal.foundation.logic.ConversationService
import com.tencent.wework.office.editor.outline.OfficeEditorHost

class ClearDocUnreadBridge(host: OfficeEditorHost) : OfficeJsModule(host) {
    override fun getFuncName(): String = "clearDocUnread"

    override fun dispatch(params: String, callbackName: String) {
        val convId = getDecorOrNull(getHost())?.getOfficeParam()
            ?.rawDocInfoForCooperationItem?.convId ?: 0L
        if (convId != 0L) {
            val conv =
                DocConversationManager.getInstance()
                    .GetDocConversationItemByRemote(convId)
            if (conv != null) {
                Logger3.info(
                    getTag(),
                    "GetDocConversationItemByRemote: id:$convId, unread:${conv.getUnreadCount()}"
                )
                if (conv.getUnreadCount() > 0) {
                    ConversationService.getService().MarkReaded(conv.getConversationId())
                }
            } else {
                Logger3.error(getTag(), "conv is null")
            }
        } else {
            Logger3.error(getTag(), "launch param, convId is zero")
        }

        callback(callbackName, 0)
    }
}
