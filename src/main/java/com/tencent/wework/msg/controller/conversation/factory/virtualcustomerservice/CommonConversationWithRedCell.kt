package com.tencent.wework.msg.controller.conversation.factory.virtualcustomerservice

import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.MultiPhotoImageView2
import com.tencent.wework.common.views.RedPoint
import unnamed.ResourceIds6
import unnamed.ViewCacheHolder
import unnamed.ViewIds4
import unnamed.observeDataDefault

class CommonConversationWithRedCell(data: ConversationWithRedCellData) :
    BaseDataCell<ConversationWithRedCellData>(data) {

    /**
     * The lookups in onBindViewHolder expect these view ids in this layout.
     */
    override fun createItemView(parent: ViewGroup): View {
        return inflateView(ResourceIds6.commonConversationWithRedCell, parent)
    }

    override fun onBindViewHolder(vh: ViewCacheHolder) {
        // 头像
        vh.itemView.findViewById<MultiPhotoImageView2>(ViewIds4.photoImg).observeDataDefault(data.photoData, this)
        // The size is set on every bind, after the avatar data is attached.
        vh.itemView.findViewById<MultiPhotoImageView2>(ViewIds4.photoImg).setDimen(data.photoDimen)

        // 文本1
        vh.itemView.findViewById<ConfigurableTextView>(ViewIds4.mid1Txt).observeDataDefault(data.mid1Text, this)

        // 文本2
        vh.itemView.findViewById<ConfigurableTextView>(ViewIds4.mid2Txt).observeDataDefault(data.mid2Text, this)

        // 文本3
        vh.itemView.findViewById<ConfigurableTextView>(ViewIds4.label).observeDataDefault(data.labelText, this)

        // Only the value at bind time is shown, so a later change to data.unreadNumber appears
        // only after the cell is bound again.
        vh.itemView.findViewById<RedPoint>(ViewIds4.redPoint).setUnreadNumber(data.unreadNumber)
    }
}
