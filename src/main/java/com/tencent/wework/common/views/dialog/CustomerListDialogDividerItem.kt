/*
 * Provides a divider row for a customer list dialog by inflating its own layout into this view.
 * initLayout requires a non-null inflater, since the !! throws otherwise. It gives the row
 * AbsListView layout params so the row can be returned directly as a list item view.
 */
package com.tencent.wework.common.views.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AbsListView
import android.widget.FrameLayout
import com.tencent.wework.common.views.BaseLinearLayout
import unnamed.LayoutIds10

class CustomerListDialogDividerItem : BaseLinearLayout{
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun initLayout(inflater: LayoutInflater?): View{
        val view = inflater!!.inflate(LayoutIds10.customer_list_dialog_divider_item, this)
        layoutParams = AbsListView.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        return view
    }
}
