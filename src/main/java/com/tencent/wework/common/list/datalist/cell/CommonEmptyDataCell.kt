/*
 * Shows an empty-state screen as a full-screen cell. It inflates its own layout and binds an icon
 * and four text views from EmptyCellData. All binding happens in onBindViewHolder, which looks
 * each view up by id on every bind. The class is open so subclasses can change the layout or the
 * binding.
 */
package com.tencent.wework.common.list.datalist.cell

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.tencent.wework.common.list.datalist.celldata.EmptyCellData
import com.tencent.wework.common.views.ConfigurableTextView
import unnamed.IdRes
import unnamed.ItemViewHolder
import unnamed.LayoutIds
import unnamed.observeDataDefault

open class CommonEmptyDataCell @JvmOverloads constructor(
    emptyCellData: EmptyCellData
) : CommonFullScreenDataCell<EmptyCellData>(emptyCellData) {

    override fun createItemView(parent: ViewGroup): View {
        return inflateView(LayoutIds.common_empty_data_cell, parent)
    }

    override fun onBindViewHolder(viewHolder: ItemViewHolder) {

        val view = viewHolder.itemView

        // Each view comes from the holder's item view and is passed to observeDataDefault with
        // this cell.
        val emptyImg = view.findViewById<ImageView>(IdRes.emptyImg)
        emptyImg.observeDataDefault(data.icon, this)

        val emptyDescTxt = view.findViewById<ConfigurableTextView>(IdRes.emptyDescTxt)
        emptyDescTxt.observeDataDefault(data.titleInfo, this)

        val emptyDesc2Txt = view.findViewById<ConfigurableTextView>(IdRes.emptyDesc2Txt)
        emptyDesc2Txt.observeDataDefault(data.subtitleInfo, this)


        // The link view shows buttonInfo and the warning view shows actionInfo, so view names and
        // data names do not match.
        val emptyLinkTxt = view.findViewById<ConfigurableTextView>(IdRes.emptyLinkTxt)
        emptyLinkTxt.observeDataDefault(data.buttonInfo, this)

        val emptyWarningTxt = view.findViewById<ConfigurableTextView>(IdRes.emptyWarningTxt)
        emptyWarningTxt.observeDataDefault(data.actionInfo, this)
    }
}
