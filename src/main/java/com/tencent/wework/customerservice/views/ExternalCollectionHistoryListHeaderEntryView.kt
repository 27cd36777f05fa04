/*
 * Builds a header entry row from its layout and exposes its left and right child views. initView
 * centres the children vertically and gives both views equal top and bottom padding.
 */
package com.tencent.wework.customerservice.views

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BaseLinearLayout
import unnamed.IdRes
import unnamed.ResourceIds

class ExternalCollectionHistoryListHeaderEntryView(context: Context?) :
    BaseLinearLayout(context) {
    override fun initLayout(inflater: LayoutInflater?): View? {
        return inflater?.inflate(ResourceIds.external_collection_history_list_header_entry_view, this)
    }

    override fun initView() {
        super.initView()
        gravity = Gravity.CENTER_VERTICAL
        val paddingH = WwUtil.x(10f)
        // Only the top and bottom padding take paddingH. Left and right are set to 0, which
        // overrides any horizontal padding from the layout.
        getLeftView().setPadding(0, paddingH, 0, paddingH)
        getRightView().setPadding(0, paddingH, 0, paddingH)
    }

    /**
     * Looks the view up by id on every call instead of caching it.
     */
    fun getLeftView() : View{
        return findViewById(IdRes.external_collection_history_list_header_entry_left_view)
    }

    fun getRightView(): View {
        return findViewById(IdRes.external_collection_history_list_header_entry_right_view)
    }
}
