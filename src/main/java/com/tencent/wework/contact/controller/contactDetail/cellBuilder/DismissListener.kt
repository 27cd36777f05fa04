/*
 * When the dialog is dismissed, asks the helper's referenced view model to load again.
 */
package com.tencent.wework.contact.controller.contactDetail.cellBuilder

import android.content.DialogInterface
import unnamed.ContactDetailCellBuilderHelper
import unnamed.DetailListData

class DismissListener(
    private val helper: ContactDetailCellBuilderHelper,
    base: ContactDetailCellBuilderBase,
    detail: DetailListData,
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        // This local helper is the view model from the helper's reference, not the helper itself;
        // when it is null, nothing loads.
        val helper = this.helper.viewModelRef?.get()
        helper?.load()
    }
}
