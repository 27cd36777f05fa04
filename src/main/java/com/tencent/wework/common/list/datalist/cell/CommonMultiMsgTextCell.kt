/*
 * Binds an inflated layout with two MessageItemTextView children to text1 and text2, after first
 * applying two data values to the root view when it is a LinearLayout.
 */
package com.tencent.wework.common.list.datalist.cell

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.list.datalist.celldata.MultiMsgTextCellData
import com.tencent.wework.msg.views.MessageItemTextView
import unnamed.IdRes2
import unnamed.LayoutIds5
import unnamed.ViewCacheHolder
import unnamed.observeDataDefault

open class CommonMultiMsgTextCell(data: MultiMsgTextCellData) : BaseDataCell<MultiMsgTextCellData>(data){
    override fun createItemView(parent: ViewGroup): View = inflateView(LayoutIds5.P, parent)

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        findItemView(viewHolder).let {
            // If the root is not a LinearLayout, the safe calls skip both assignments and only the
            // text binding runs.
            with(it as? LinearLayout) {
                // leftPad is written to orientation and rightPad to gravity unchanged, so these
                // fields must hold valid LinearLayout orientation and Gravity values.
                this?.orientation = data.leftPad
                this?.gravity = data.rightPad
            }
        }

        with(viewHolder.itemView) {
            findViewById<MessageItemTextView>(IdRes2.A3).observeDataDefault(data.text1, this@CommonMultiMsgTextCell)
            findViewById<MessageItemTextView>(IdRes2.B3).observeDataDefault(data.text2, this@CommonMultiMsgTextCell)
        }
    }
}
