/*
 * Serves toast requests. The request map and a callback handle arrive together, the handle is
 * wrapped in an InteractiveToastHandler, and ToastUtil.show displays the toast in the application
 * context, returning its WmToast or null.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.InteractiveToastHandler
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.ToastUtil

class AppInitializerBindSystemDialogProps16(private val model: StatefulViewModel) :
    StatefulViewModel.UIToastHandler() {
    override fun onShow(param: Variant.Map, callback: Long): WmToast? {
        return ToastUtil.show(AppGlobals.application, param, InteractiveToastHandler(callback))
    }
}
