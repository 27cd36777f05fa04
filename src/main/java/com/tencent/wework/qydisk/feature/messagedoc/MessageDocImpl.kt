/*
 * Exposes the doc conversation engine through IMessageDoc: each call is passed on to the object
 * from getMessageDocEngine, and null callbacks are dropped before they reach it.
 */
package com.tencent.wework.qydisk.feature.messagedoc

import com.tencent.wework.msg.model.KTConversationEngine.ConvergeType
import com.tencent.wework.qydisk.api.IMessageDoc
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback
import com.tencent.weworklocal.foundation.callback.IHideConversationCallback
import com.tencent.weworklocal.foundation.logic.TcntDocService2

import unnamed.ConversationListItem
import unnamed.ProgressCallback
import unnamed.getMessageDocEngine

class MessageDocImpl : IMessageDoc {
    override fun isEnableMessageDoc(): Boolean {
        // Message doc is enabled only when both service flags are on.
        return TcntDocService2.getService().IsTencentOfficeEnabled()
                && TcntDocService2.getService().IsNewCoopTencentOfficeEnabled()
    }

    override fun init() {
        getMessageDocEngine().init()
    }

    override fun getDocConvergeType(): Int {
        // The same ordinal the engine sends to the service when loading and counting doc
        // conversations.
        return ConvergeType.ConvergeType_Doc.ordinal
    }

    override fun addCallback(callback: ProgressCallback?) {
        callback?.let { getMessageDocEngine().addCallback(it) }
    }

    override fun removeCallback(callback: ProgressCallback?) {
        callback?.let { getMessageDocEngine().removeCallback(it) }
    }

    /**
     * Looks up by local conversation id, whereas the next method looks up by remote id.
     */
    override fun GetDocConversationItem(convLocalId: Long): ConversationListItem? {
        return getMessageDocEngine().getConversationItem(convLocalId)
    }

    override fun GetDocConversationItemByRemote(remoteId: Long): ConversationListItem? {
        return getMessageDocEngine().findConversationItem(remoteId)
    }

    override fun getAllUnReadCount(callback: ICommonResultCallback?) {
        // A null callback returns without querying the service.
        if (callback == null) return
        getMessageDocEngine().getAllUnReadCount(callback)
    }
    override fun setHidden(convLocalId: Long, callback: IHideConversationCallback) {
            // An unknown id returns without invoking the callback.
            getMessageDocEngine().hideConversation(convLocalId, callback)
    }
}
