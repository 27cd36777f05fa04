/*
 * Binds one MsgBoxListCellData to a row inflated from the message box cell layout. On each bind,
 * every child view is found by id on the holder's itemView and paired with its config through
 * observeData, with this cell passed as the second argument. The container, selection circle,
 * avatar, title, detail, time, agree button and agree state each get their own config.
 */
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

class MsgBoxListDataCell(data: MsgBoxListCellData) : BaseDataCell<MsgBoxListCellData>(data) {

    override fun createItemView(parent: ViewGroup): View {
        return inflateView(ResourceIds17.layoutMsgBoxListCell, parent)
    }

    /**
     * All lookups run against viewHolder.itemView, so the row must come from createItemView's
     * layout, which has every one of these ids.
     */
    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        val itemView = viewHolder.itemView
        // 背景rootView
        val containerView: RelativeLayout = itemView.findViewById<RelativeLayout>(ViewIds10.msgContainer)
        containerView.observeData(data.containerData, this)
        val circleView = itemView.findViewById<ConfigurableTextView>(ViewIds10.msgCircleSelected)
        circleView.observeData(data.circleSelectedData, this)

        // 头像View
        val photoView = itemView.findViewById<PhotoImageView>(ViewIds10.msgImg)
        photoView.observeData(data.photoData, this)
        // 标题，可以点击
        val titleView = itemView.findViewById<ConfigurableTextView>(ViewIds10.msgTitle)
        titleView.observeData(data.titleItemData, this)
        // LinkMovementMethod lets clickable spans in the title text react to taps. Without it, the
        // links render but do nothing.
        titleView.movementMethod = LinkMovementMethod.getInstance()
        // 详情文案，可以点击
        val detailView = itemView.findViewById<ConfigurableTextView>(ViewIds10.msgDetail)
        detailView.observeData(data.detailItemData, this)
        // The detail text needs the same movement method for its spans to respond.
        detailView.movementMethod = LinkMovementMethod.getInstance()

        // 时间
        val timeSelectedView = itemView.findViewById<ConfigurableTextView>(ViewIds10.msgTime)
        timeSelectedView.observeData(data.timeSelectedData, this)

        // 同意按钮
        val agreeBtnView = itemView.findViewById<ConfigurableTextView>(ViewIds10.msgAgree)
        agreeBtnView.observeData(data.agreeBtnItemData, this)

        // 同意状态文案
        val agreeStateView = itemView.findViewById<ConfigurableTextView>(ViewIds10.msgAgreeState)
        agreeStateView.observeData(data.agreeStateItemData, this)
    }
}
