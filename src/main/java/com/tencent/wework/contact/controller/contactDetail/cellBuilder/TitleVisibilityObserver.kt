/*
 * Recomputes the title width of a common item view for its row through the builder's
 * applyTitleWidth each time the observed value changes. The value only passes through a Boolean
 * cast, so a non-Boolean value throws. The config data and flag are accepted but not stored.
 */
package com.tencent.wework.contact.controller.contactDetail.cellBuilder

import androidx.lifecycle.Observer
import com.tencent.wework.common.views.CommonItemView
import unnamed.DetailListData
import unnamed.ContactDetailConfigData

class TitleVisibilityObserver<T> constructor(
    private val detailListData: DetailListData,
    private val item: CommonItemView,
    private val base: ContactDetailCellBuilderBase,
    configData: ContactDetailConfigData,
    flag: Boolean
) : Observer<T> {
    private fun updateTitle(aBoolean: Boolean?) {
        base.applyTitleWidth(item.titleView, detailListData)
    }

    override fun onChanged(aBoolean: T?) {
        updateTitle(aBoolean as Boolean?);
    }
}
