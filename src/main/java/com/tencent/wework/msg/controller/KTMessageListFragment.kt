/*
 * Base fragment whose subclasses supply a conversation id; the toolbar counts as forced only when
 * the conversation engine finds that id's item and the item flags forced support.
 */
package com.tencent.wework.msg.controller

import com.tencent.wework.msg.model.ConversationEngine

abstract class KTMessageListFragment : MessageListFragmentDefine() {

    val isToolBarForced: Boolean
        get() {
            val id = conversationId
            val cip = ConversationEngine.getInstance().findItemByRemoteId(id)
            return cip != null && cip.isForceSupportToolBar
        }

    abstract val conversationId: Long

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
