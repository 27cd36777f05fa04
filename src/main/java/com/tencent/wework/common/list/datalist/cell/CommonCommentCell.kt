/*
 * Inflates the comment item layout and binds six views to the data: avatar, name, time, content,
 * count and a second avatar on the right.
 */
package com.tencent.wework.common.list.datalist.cell

import android.view.View
import android.view.ViewGroup
import com.rockerhieu.emojicon.EmojiconTextView
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.list.datalist.celldata.CommonCommentCellData
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import unnamed.IdRes
import unnamed.LayoutIds
import unnamed.ViewCacheHolder
import unnamed.observeData

class CommonCommentCell(
        data: CommonCommentCellData
) : BaseDataCell<CommonCommentCellData>(data) {

    /**
     * Each bind looks the views up by id; contentText goes to an EmojiconTextView so that emoji in
     * it can render.
     */
    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        viewHolder.itemView.findViewById<PhotoImageView>(IdRes.photoImg)
                .observeData(data.avatar, this)
        viewHolder.itemView.findViewById<ConfigurableTextView>(IdRes.mid1Txt)
                .observeData(data.nameText, this)
        viewHolder.itemView.findViewById<ConfigurableTextView>(IdRes.mid2Txt)
                .observeData(data.timeText, this)
        viewHolder.itemView.findViewById<EmojiconTextView>(IdRes.mid3Txt)
                .observeData(data.contentText, this)
        viewHolder.itemView.findViewById<ConfigurableTextView>(IdRes.right1Txt)
                .observeData(data.countText, this)
        // Inside apply, this is the PhotoImageView, so the cell has to be passed as
        // this@CommonCommentCell.
        viewHolder.itemView.findViewById<PhotoImageView>(IdRes.rightIcon).apply {
            observeData(data.secondAvatar, this@CommonCommentCell)
        }
    }

    /**
     * The layout must hold every id that onBindViewHolder looks up.
     */
    override fun createItemView(parent: ViewGroup): View {
        return inflateView(LayoutIds.comment_item_layout, parent)
    }

}
