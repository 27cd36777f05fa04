/*
 * Registers the JS API "qy__shareToExternalMoments" as a thin wrapper that passes each call to
 * ShareToExternalMomentsJsApi through JsApiInMainProcessBase, adding no logic of its own.
 */
package com.tencent.mm.plugin.appbrand.jsapi.extension

import com.tencent.mm.plugin.appbrand.jsapi.AppBrandJsApiCtrl

import unnamed.ShareToExternalMomentsJsApi

class JsApiShareToExternalMoments : JsApiInMainProcessBase(ShareToExternalMomentsJsApi::class.java) {
    companion object {
        const val NAME = "qy__shareToExternalMoments"
        @JvmStatic
        val CTRL_INDEX = AppBrandJsApiCtrl.genCtrlIndex(JsApiShareToExternalMoments::class.java)
    }
}
