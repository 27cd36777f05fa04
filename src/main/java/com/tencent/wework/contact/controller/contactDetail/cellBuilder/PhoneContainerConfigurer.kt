/*
 * Gives the phone container zero padding, a width of -1 and a minimum width from applyContentWidth
 * with no view. That minimum is recomputed from configData's row data whenever the builder's
 * loading or saving LiveData emits.
 */
package com.tencent.wework.contact.controller.contactDetail.cellBuilder

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.Observer
import unnamed.ContactDetailConfigData
import unnamed.ViewConfigData

class PhoneContainerConfigurer(
    private val builder: ContactDetailCellBuilderBase,
    private val configData: ContactDetailConfigData
) : (ViewConfigData<View>) -> Unit {
    override fun invoke(p1: ViewConfigData<View>) {
        p1.padding = Rect(0, 0, 0, 0)
        p1.width = -1
        p1.minWidth = builder.applyContentWidth(null, configData.dataListData)

        val notifyListView = builder.viewModelRef?.get()
        val owner = notifyListView?.viewLifecycleOwner
        // Only when a lifecycle owner exists does minWidth follow loading and saving changes.
        // Otherwise it keeps the value set just above.
        if (owner != null) {
            builder.detailInfo?.loadingLiveData?.observe(owner, Observer<Boolean> {
                p1.minWidth = builder.applyContentWidth(null, configData.dataListData)
            })
            builder.detailInfo?.savingLiveData?.observe(owner) {
                p1.minWidth = builder.applyContentWidth(null, configData.dataListData)
            }
        }
    }
}
