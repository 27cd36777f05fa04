/*
 * Calls AppInitializer.initTuring on every change of the bound primitive property, reading neither
 * value.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant

class AppInitializerBindTuringTicketProps2 : StatefulViewModel.PrimitivePropChangedHandler {
    override fun handlePropChanged(newValue: Variant.Primitive, oldValue: Variant.Primitive) {
        AppInitializer.initTuring()
    }
}
