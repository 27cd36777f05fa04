/*
 * Builds and binds the list cell for a relax-mode header: it reports the conversation's cell type,
 * creates a full-width, content-height RelaxModeHeaderItemView and gives it the conversation on
 * bind.
 */
package com.tencent.wework.msg.controller.conversation

import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.msg.views.RelaxModeHeaderItemView
import unnamed.ViewCacheHolder
import unnamed.ViewUtil

class RelaxModeHeaderConversationDataCell(
        private val cellData: RelaxModeHeaderConversationCellData
) : BaseDataCell<RelaxModeHeaderConversationCellData>(cellData) {

    /**
     * Matches the cell data's index, so the view type and the data agree.
     */
    override fun getType(): Int {
        return cellData.conversation.getCellType()
    }

    override fun createItemView(parent: ViewGroup): View {
        val view = RelaxModeHeaderItemView(parent.context)
        ViewUtil.setLayoutSize(parent, view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return view
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        WwUtil.checkNotNull(viewHolder.itemView)
        // The cast holds only while this cell's views come from createItemView.
        val headerView = viewHolder.itemView as RelaxModeHeaderItemView

        headerView.bindConversation(cellData.conversation)
    }

}
