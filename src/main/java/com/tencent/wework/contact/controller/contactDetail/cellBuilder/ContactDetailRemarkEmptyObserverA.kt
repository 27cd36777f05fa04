/*
 * Registered by RemarkEmptyItemViewConfigurer on the detail's loadingLiveData with the view
 * lifecycle owner, so it is called on emissions while that owner is active and dropped once it is
 * destroyed.
 */
package com.tencent.wework.contact.controller.contactDetail.cellBuilder

import androidx.lifecycle.Observer
import com.tencent.wework.common.views.CommonItemView

/** Re-applies the title width of the remark cell whenever the observed state changes. */
class ContactDetailRemarkEmptyObserverA(val outer: RemarkEmptyItemViewConfigurer, val view: CommonItemView) : Observer<Boolean> {
    override fun onChanged(value: Boolean?) {
        updateTitle(value)
    }

    /**
     * Looks up base and configData through outer on each call.
     */
    fun updateTitle(bool: Boolean?) {
        val contactDetailCellBuilderBase = outer.parent.base
        val titleView = view.titleView
        val configData = outer.parent.configData
        contactDetailCellBuilderBase.applyTitleWidth(titleView, configData.dataListData)
    }
}
