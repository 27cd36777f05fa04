/*
 * Exposes the JS API "qy__updateMomentsSetting" by forwarding each call to MomentsSettingJsFunc
 * through JsApiInMainProcessBase, with no handling of its own.
 */
package com.tencent.mm.plugin.appbrand.jsapi.extension

import com.tencent.mm.plugin.appbrand.jsapi.AppBrandJsApiCtrl

import unnamed.MomentsSettingJsFunc

class JsApiUpdateMomentsSetting : JsApiInMainProcessBase(MomentsSettingJsFunc::class.java) {
    companion object {
        const val NAME = "qy__updateMomentsSetting"
        @JvmStatic
        val CTRL_INDEX = AppBrandJsApiCtrl.genCtrlIndex(JsApiUpdateMomentsSetting::class.java)
    }
}
