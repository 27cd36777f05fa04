/*
 * Binds an inflated layout with three DrawableTextView buttons and two ConfigurableTextView
 * labels, each to its own field of the cell data. On every bind, each view is looked up by id from
 * the item view and passed to observeDataDefault, with the cell as the second argument.
 */
package com.tencent.wework.common.list.datalist.cell

import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.list.datalist.celldata.MultiButtonCellData
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.DrawableTextView
import unnamed.IdRes2
import unnamed.LayoutIds5
import unnamed.ViewCacheHolder
import unnamed.observeDataDefault

class CommonMultiButtonCell(data: MultiButtonCellData) : BaseDataCell<MultiButtonCellData>(data){

    /**
     * The inflated layout must provide all five ids used below, with the view classes named in
     * each lookup, because findViewById casts to the requested type.
     */
    override fun createItemView(parent: ViewGroup): View = inflateView(LayoutIds5.O, parent)

    /**
     * All five lookups and observations run again on every bind, so a recycled view is pointed at
     * this cell's data each time.
     */
    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        val view = viewHolder.itemView
        // button1, button2 and button3 go to the three buttons in order, and text1 and text2 go to
        // the two labels in the same way.
        val button = view.findViewById<DrawableTextView>(IdRes2.H)
        val button1Data = data.button1
        asLifecycleOwner()
        button.observeDataDefault(button1Data, this)
        val button2 = view.findViewById<DrawableTextView>(IdRes2.I)
        val button2Data = data.button2
        asLifecycleOwner()
        button2.observeDataDefault(button2Data, this)
        val button3 = view.findViewById<DrawableTextView>(IdRes2.J)
        val button3Data = data.button3
        asLifecycleOwner()
        button3.observeDataDefault(button3Data, this)

        val text1 = view.findViewById<ConfigurableTextView>(IdRes2.U2)
        val text1Data = data.text1
        asLifecycleOwner()
        text1.observeDataDefault(text1Data, this)
        val text2 = view.findViewById<ConfigurableTextView>(IdRes2.h4)
        val text2Data = data.text2
        asLifecycleOwner()
        text2.observeDataDefault(text2Data, this)
    }
}
