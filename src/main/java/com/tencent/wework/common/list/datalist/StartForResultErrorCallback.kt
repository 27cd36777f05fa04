package com.tencent.wework.common.list.datalist

import unnamed.ToastUtil

internal object StartForResultErrorCallback : (Int, Any?) -> Unit {

    override fun invoke(p1: Int, result: Any?) {
        // No progress is dismissed here. Only a non-null result is shown.
        result?.apply { ToastUtil.showToast(result.toString()) }
    }
}
