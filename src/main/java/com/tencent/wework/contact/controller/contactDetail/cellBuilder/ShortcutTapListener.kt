/*
 * Click listener that hands its stored detail to the cell builder's onItemClicked on every tap,
 * whatever view was clicked.
 */
package com.tencent.wework.contact.controller.contactDetail.cellBuilder

import android.view.View
import unnamed.ContactDetailConfigData
import unnamed.DetailListData

internal class ShortcutTapListener(
    private val detail: DetailListData,
    private val base: ContactDetailCellBuilderBase,
    configData: ContactDetailConfigData
) : View.OnClickListener {
    override fun onClick(view: View?) {
        base.onItemClicked(detail)
    }
}
