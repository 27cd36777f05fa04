/*
 * Builds a header filter row from its layout and exposes four TextView buttons. Callers set the
 * buttons' text, state and click handling, since the row keeps no state.
 */
package com.tencent.wework.customerservice.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.tencent.wework.common.views.BaseLinearLayout
import unnamed.IdRes
import unnamed.ResourceIds

class ExternalCollectionHistoryListHeaderFilterView(context: Context?) : BaseLinearLayout(context) {

    override fun initLayout(inflater: LayoutInflater?): View? {
        return inflater?.inflate(ResourceIds.external_collection_history_list_header_filter_view, this)
    }

    /**
     * Each getter looks its button up by id on every call, so the view inflated by initLayout must
     * already be present.
     */
    fun getButton0() : TextView {
        return findViewById(IdRes.external_collection_history_list_header_filter_button0)
    }

    fun getButton1() : TextView {
        return findViewById(IdRes.external_collection_history_list_header_filter_button1)
    }

    fun getButton2() : TextView {
        return findViewById(IdRes.external_collection_history_list_header_filter_button2)
    }

    fun getButton3() : TextView {
        return findViewById(IdRes.external_collection_history_list_header_filter_button3)
    }
}
