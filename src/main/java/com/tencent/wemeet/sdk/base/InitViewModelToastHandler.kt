/*
 * Turns the view model's toast requests into toasts shown on the activity. The native callback
 * handle is wrapped in an InteractiveToastHandler and passed, with the request parameters, to
 * ToastUtil, whose result is returned.
 */
package com.tencent.wemeet.sdk.base

import com.tencent.wemeet.sdk.appcommon.InteractiveToastHandler
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.ToastUtil
import com.tencent.wemeet.sdk.util.log.LogTag

internal class InitViewModelToastHandler(
    private val activity: BaseActivity,
    private val model: StatefulViewModel
) : StatefulViewModel.UIToastHandler() {
    override fun onShow(param: Variant.Map, callback: Long): WmToast? {
        LogTag.DEFAULT
        val handler = InteractiveToastHandler(callback)
        return ToastUtil.show(activity, param, handler)
    }
}
