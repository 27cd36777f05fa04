/*
 * Binds a header row made of an icon and a text, each kept in step with its config in the header
 * data through observeData, with this cell as the lifecycle owner.
 */
package com.tencent.wework.customerservice.cell

import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.customerservice.model.CustomerAttributionBoardMineHeaderTextCellData
import unnamed.ItemViewHolder
import unnamed.R
import unnamed.observeData

class CustomerAttributionBoardMineHederTextCell(headData: CustomerAttributionBoardMineHeaderTextCellData) : BaseDataCell<CustomerAttributionBoardMineHeaderTextCellData>(headData) {
    override fun createItemView(parent: ViewGroup): View {
        return inflateView(R.layout.comm_headimg_text, parent)
    }

    /**
     * Retained reference to the constructor argument; onBindViewHolder reads both configs from it.
     */
    val headData = headData

    override fun onBindViewHolder(viewHolder: ItemViewHolder) {
        val itemView = viewHolder.itemView
        val photoImg = itemView.findViewById<PhotoImageView>(R.id.photoImg)
        photoImg.observeData(headData.myAchievementIcon, this)
        val textTxt = itemView.findViewById<ConfigurableTextView>(R.id.titleTxt)
        textTxt.observeData(headData.myAchievementText, this)
    }
}
