package com.tencent.wework.contact.controller.contactDetail.cellBuilder

import androidx.lifecycle.Observer
import com.tencent.wework.common.views.CommonItemView

/** Re-applies the title width of the remark cell whenever the observed state changes. */
class ContactDetailRemarkInnerObserverA(val outer: RemarkInnerItemViewConfigurer, val view: CommonItemView) : Observer<Boolean> {
    /**
     * The emitted value is ignored; any change, including null, just re-runs the title-width pass.
     */
    override fun onChanged(value: Boolean?) {
        updateTitle(value)
    }

    /**
     * configData is re-read on each call, so the latest dataListData is used.
     */
    fun updateTitle(isDetailLoading: Boolean?) {
        val base = outer.parent.base
        val titleView = view.titleView
        val configData = outer.parent.configData
        base.applyTitleWidth(titleView, configData.dataListData)
    }
}
