/*
 * Click listener that passes its phone string to the cell builder's saveRemarkText on each tap,
 * ignoring the clicked view.
 */
package com.tencent.wework.contact.controller.contactDetail.cellBuilder

import android.view.View
import kotlin.jvm.internal.Ref

internal class PhoneClickListener(
    indexRef: Ref.IntRef,
    private val phone: String,
    index: Int,
    firstList: ArrayList<*>,
    private val base: ContactDetailCellBuilderBase,
    secondList: ArrayList<*>
) : View.OnClickListener {
    override fun onClick(view: View?) {
        base.saveRemarkText(phone)
    }
}
