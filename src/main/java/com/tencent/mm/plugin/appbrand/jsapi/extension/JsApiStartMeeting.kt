/*
 * Exposes the JS API "qy__startMeeting" by delegating to JsFuncStartMeeting through
 * JsApiInMainProcessBase; its only override, needUI, always returns true, marking the call as
 * needing UI.
 */
package com.tencent.mm.plugin.appbrand.jsapi.extension

import com.tencent.mm.plugin.appbrand.jsapi.AppBrandJsApiCtrl
import com.tencent.wework.common.web.jsapi.JsFuncStartMeeting

class JsApiStartMeeting : JsApiInMainProcessBase(JsFuncStartMeeting::class.java) {
    override fun needUI(): Boolean {
        return true
    }

    companion object {
        const val NAME = "qy__startMeeting"
        const val TAG = "JsApiStartMeeting"
        @JvmStatic
        val CTRL_INDEX = AppBrandJsApiCtrl.genCtrlIndex(JsApiStartMeeting::class.java)
    }
}
