/*
 * Maps the view model's loading show and hide requests onto the activity's loading indicator, and
 * reports every request as handled.
 */
package com.tencent.wemeet.sdk.base

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant

internal class InitViewModelLoadingHandler(private val activity: BaseActivity) : StatefulViewModel.UILoadingHandler() {
    override fun onHide(): Boolean {
        activity.dismissLoading()
        return true
    }

    override fun onShow(param: Variant.Map): Boolean {
        // A missing msg key becomes an empty message.
        val msg = if (param.has("msg")) param.getString("msg") else ""
        activity.showLoading(msg)
        return true
    }
}
