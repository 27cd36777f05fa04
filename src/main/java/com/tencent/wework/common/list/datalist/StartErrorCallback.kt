/*
 * Error callback: if the context is a SuperActivity, it hides that activity's progress indicator,
 * then shows a non-null result as a toast.
 */
package com.tencent.wework.common.list.datalist

import android.content.Context
import com.tencent.wework.common.controller.SuperActivity
import unnamed.ToastUtil

internal class StartErrorCallback(private val context: Context) : (Int, Any?) -> Unit {

    override fun invoke(code: Int, result: Any?) {
        (context as? SuperActivity?)?.dismissProgress()
        result?.apply { ToastUtil.showToast(result.toString()) }
    }
}
