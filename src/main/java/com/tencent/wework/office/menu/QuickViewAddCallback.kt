/*
 * Maps an add-to-quick-view result code to a short toast: 0 gives the success text, -36008 the
 * limit text, and every other code the generic add error. The other arguments are not read.
 */
package com.tencent.wework.office.menu

import android.widget.Toast
import com.tencent.wework.wedoc.R
import com.tencent.weworklocal.foundation.callback.ICommonCallback
import unnamed.ToastUtil2

object QuickViewAddCallback : ICommonCallback{
    override fun call(errorCode: Int, ss: Long, gz: Long, data: ByteArray?) {
        when(errorCode){
            0 -> ToastUtil2.showById(R.string.tcnt_quick_view_add_success, Toast.LENGTH_SHORT)
            -36008 -> ToastUtil2.showById(R.string.tcnt_quick_view_add_limit, Toast.LENGTH_SHORT )
            else -> ToastUtil2.showById(R.string.tcnt_quick_view_add_error, Toast.LENGTH_SHORT)
        }
    }
}
