/*
 * Click listener that passes its stored detail to the cell builder's onItemClicked on each tap.
 */
package com.tencent.wework.contact.controller.contactDetail.cellBuilder

import android.view.View
import unnamed.DetailListData

internal class DetailTapListener(
    private val detail: DetailListData,
    private val base: ContactDetailCellBuilderBase
) : View.OnClickListener {
    override fun onClick(view: View?) {
        base.onItemClicked(detail)
    }
}
