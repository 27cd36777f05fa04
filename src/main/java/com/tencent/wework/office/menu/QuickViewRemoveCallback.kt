/*
 * Shows a short toast after a quick view removal: the success text when the error code is 0, and
 * the removal error text for any other code.
 */
package com.tencent.wework.office.menu

import android.widget.Toast
import com.tencent.wework.wedoc.R
import com.tencent.weworklocal.foundation.callback.ICommonCallback
import unnamed.ToastUtil2

object QuickViewRemoveCallback : ICommonCallback {
    override fun call(errorCode: Int, cc: Long, lz: Long, data: ByteArray?) {
        if (errorCode == 0) {
            ToastUtil2.showById(R.string.tcnt_quick_view_remove_success, Toast.LENGTH_SHORT)
        } else {
            ToastUtil2.showById(R.string.tcnt_quick_view_remove_error, Toast.LENGTH_SHORT)
        }
    }
}
