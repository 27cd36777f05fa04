/*
 * Click listener that hands its stored detail to the cell builder's onItemClicked on every tap,
 * whatever view was clicked.
 */
package com.tencent.wework.contact.controller.contactDetail.cellBuilder

import android.view.View
import unnamed.DetailListData

internal class CellTapListener(
    private val detail: DetailListData,
    firstFlag: Boolean,
    secondFlag: Boolean,
    thirdFlag: Boolean,
    private val base: ContactDetailCellBuilderBase
) : View.OnClickListener {
    override fun onClick(view: View?) {
        base.onItemClicked(detail)
    }
}
