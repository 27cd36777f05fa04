/*
 * Adapts the view model's alert requests to the activity. Each build wraps the native callback
 * handle in an InteractiveHandler, and the BaseActivity builds and returns the Dialog from it and
 * the request parameters.
 */
package com.tencent.wemeet.sdk.base

import android.app.Dialog
import com.tencent.wemeet.sdk.appcommon.InteractiveHandler
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag

class BaseAlertHandler(private val ctx: BaseActivity): StatefulViewModel.UIAlertHandler() {
    companion object {
        private const val TAG = "BaseAlertHandler"
    }
    
    override fun onBuild(param: Variant.Map, callback: Long): Dialog {
        LogTag.DEFAULT
        val handler = InteractiveHandler(callback)
        return ctx.buildAlert(handler, param)
    }
}
