/*
 * Forwards a click on a detail row to the builder's onItemClicked with that row's data; the
 * clicked view and the config data play no part.
 */
package com.tencent.wework.contact.controller.contactDetail.cellBuilder

import android.view.View
import unnamed.DetailListData
import unnamed.ContactDetailConfigData

class DetailClickListener constructor(
    private val detailListData: DetailListData,
    private val base: ContactDetailCellBuilderBase,
    configData: ContactDetailConfigData
) : View.OnClickListener {
    override fun onClick(v: View?) {
        base.onItemClicked(detailListData);
    }
}
