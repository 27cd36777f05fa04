/*
 * Dialog click listener that copies the phone to the clipboard under the label "phone_number",
 * only for which == 0.
 */
package com.tencent.wework.contact.controller.contactDetail.cellBuilder

import android.content.DialogInterface
import com.tencent.wework.common.utils.WwUtil

class CopyPhoneDialogListener(private val phone: String) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (which == 0) {
            WwUtil.copyToClipboard("phone_number", phone)
        }
    }
}
