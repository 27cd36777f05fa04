/*
 * Re-runs AppInitializer's timezone initialization on every change of the bound primitive
 * property, without reading either value.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant

class AppInitializerBindStartProps4 : StatefulViewModel.PrimitivePropChangedHandler {
    override fun handlePropChanged(newValue: Variant.Primitive, oldValue: Variant.Primitive) {
        AppInitializer.timezoneInit()
    }
}
