/*
 * Sets a text view's title width from the row data through the builder. It then repeats the same
 * sizing on each loading or saving LiveData emission, tied to the view model's lifecycle owner.
 */
package com.tencent.wework.contact.controller.contactDetail.cellBuilder

import unnamed.ContactDetailConfigData
import unnamed.DetailListData
import unnamed.TextViewConfig
import unnamed.configure

class MomentsAndLinkTextConfigurer(
    private val detailListData: DetailListData,
    private val builder: ContactDetailCellBuilderBase,
    private val configData: ContactDetailConfigData
) : (TextViewConfig) -> Unit {
    override fun invoke(p1: TextViewConfig) {
        p1.configure {

            builder.applyTitleWidth(this, detailListData)
            val notifyListView = builder.viewModelRef?.get()
            val owner = notifyListView?.viewLifecycleOwner
            // The emitted isLoading and isSaving values are ignored, so any emission triggers a
            // resize. With no owner, the width is set only once.
            if (owner != null) {
                builder.detailInfo?.loadingLiveData?.observe(owner) { isLoading ->
                    builder.applyTitleWidth(this, detailListData)
                }
                builder.detailInfo?.savingLiveData?.observe(owner) { isSaving ->
                    builder.applyTitleWidth(this, detailListData)
                }
            }
        }
    }
}
