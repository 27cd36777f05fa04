/*
 * Attaches a long-click listener to a phone row view that opens the builder's copy menu with the
 * cell's text.
 */
package com.tencent.wework.contact.controller.contactDetail.cellBuilder

import android.view.View
import com.tencent.wework.common.list.datalist.celldata.TextCellData
import kotlin.jvm.internal.Ref

class PhoneItemConfigurer(
    private val data: TextCellData,
    private val index: Ref.IntRef,
    private val phoneContent: String,
    private val phoneCount: Int,
    private val remarkPhones: ArrayList<String>,
    private val builder: ContactDetailCellBuilderBase,
    private val list: ArrayList<*>
) : (View) -> Unit {
    override fun invoke(p1: View) {
        p1.run {
            setOnLongClickListener {
                // The text is read when the long click happens, not when the listener is attached.
                builder.showCopyMenu(it, data.textData.text.toString())
                // Returning true consumes the long click.
                true
            }
        }
    }
}
