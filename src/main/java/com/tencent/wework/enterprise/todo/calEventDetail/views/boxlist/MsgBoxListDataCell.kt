package com.tencent.wework.enterprise.todo.calEventDetail.views.boxlist

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import unnamed.ResourceIds17
import unnamed.ViewCacheHolder
import unnamed.ViewIds10
import unnamed.observeData

/**
 * The cell inflates the message-box row layout and binds each view to its config in
 * MsgBoxListCellData.
 */
class MsgBoxListDataCell(data: MsgBoxListCellData) : BaseDataCell<MsgBoxListCellData>(data) {

    override fun createItemView(parent: ViewGroup): View {
        return inflateView(ResourceIds17.layoutMsgBoxListCell, parent)
    }

    /**
     * Every view is bound through observeData with this cell as owner, so each config pairs with
     * exactly one view id.
     */
    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        val itemView = viewHolder.itemView
        // 背景rootView
        val containerView: RelativeLayout = itemView.findViewById<RelativeLayout>(ViewIds10.msgContainer)
        observeData(containerView, getData().containerData, this)
        val circleView = itemView.findViewById<ConfigurableTextView>(ViewIds10.msgCircleSelected)
        observeData(circleView, getData().circleSelectedData, this)

        // 头像View
        val photoView = itemView.findViewById<PhotoImageView>(ViewIds10.msgImg)
        observeData(photoView, getData().photoData, this)
        // 标题，可以点击
        val titleView = itemView.findViewById<ConfigurableTextView>(ViewIds10.msgTitle)
        observeData(titleView, getData().titleItemData, this)
        // LinkMovementMethod lets clickable spans in the title receive taps. Without it, links
        // render but do nothing.
        titleView.movementMethod = LinkMovementMethod.getInstance()
        // 详情文案，可以点击
        val detailView = itemView.findViewById<ConfigurableTextView>(ViewIds10.msgDetail)
        observeData(detailView, getData().detailItemData, this)
        // This is set for the same reason as the title, so links in the detail text respond to
        // taps.
        detailView.movementMethod = LinkMovementMethod.getInstance()

        // 时间
        val timeSelectedView = itemView.findViewById<ConfigurableTextView>(ViewIds10.msgTime)
        observeData(timeSelectedView, getData().timeSelectedData, this)

        // 同意按钮
        val agreeBtnView = itemView.findViewById<ConfigurableTextView>(ViewIds10.msgAgree)
        observeData(agreeBtnView, getData().agreeBtnItemData, this)

        // 同意状态文案
        val agreeStateView = itemView.findViewById<ConfigurableTextView>(ViewIds10.msgAgreeState)
        observeData(agreeStateView, getData().agreeStateItemData, this)
    }
}
