/*
 * Click listener that passes configData.dataListData, not the constructor's detail, to the cell
 * builder's onItemClicked when the view is tapped.
 */
package com.tencent.wework.contact.controller.contactDetail.cellBuilder

import android.view.View
import unnamed.ContactDetailConfigData
import unnamed.DetailListData

internal class ButtonTapListener(
    detail: DetailListData,
    private val base: ContactDetailCellBuilderBase,
    private val configData: ContactDetailConfigData
) : View.OnClickListener {
    override fun onClick(view: View?) {
        base.onItemClicked(configData.dataListData)
    }
}
