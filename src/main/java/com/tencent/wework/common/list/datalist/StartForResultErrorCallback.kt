/*
 * Error callback for the start-for-result path. It hides progress on a SuperActivity and toasts a
 * non-null result. The error code is not used.
 */
package com.tencent.wework.common.list.datalist

import android.content.Context
import com.tencent.wework.common.controller.SuperActivity
import unnamed.ToastUtil

internal class StartForResultErrorCallback(private val context: Context) : (Int, Any?) -> Unit {

    override fun invoke(p1: Int, result: Any?) {
        (context as? SuperActivity?)?.dismissProgress()
        // Only a non-null result is shown.
        result?.apply { ToastUtil.showToast(result.toString()) }
    }
}
