/*
 * Wraps a ConversationInfo2 as list cell data, keyed by its local id and indexed by its cell type.
 */
package com.tencent.wework.msg.controller.conversation

import com.tencent.wework.common.list.datalist.data.BaseCellData
import unnamed.ConversationInfo2

class RelaxModeHeaderConversationCellData(
        val conversation: ConversationInfo2
) : BaseCellData(conversation.localId.toString()) {

    override val index: Int get() {
        return conversation.getCellType()
    }

}
