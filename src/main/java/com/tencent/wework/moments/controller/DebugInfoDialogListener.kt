package com.tencent.wework.moments.controller

import android.content.DialogInterface
import android.widget.Toast
import com.tencent.wework.common.utils.WwUtil
import unnamed.StringIds
import unnamed.ToastUtil

class DebugInfoDialogListener(private val text: CharSequence) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Only the positive button copies the text and shows the toast. Any other button does
        // nothing here.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            WwUtil.copyText("momentsDebugInfo", text.toString())
            ToastUtil.show(WwUtil.getStringRes(StringIds.ITEM_COPY_SUCCESS), Toast.LENGTH_SHORT)
        }
    }
}
