/*
 * Click listener that hands the detail it was built with to the cell builder's onItemClicked on
 * every tap, ignoring the clicked view.
 */
package com.tencent.wework.contact.controller.contactDetail.cellBuilder

import android.view.View
import unnamed.ContactDetailConfigData
import unnamed.DetailListData

internal class ActionTapListener(
    private val detail: DetailListData,
    private val base: ContactDetailCellBuilderBase,
    configData: ContactDetailConfigData,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        base.onItemClicked(detail)
    }
}
