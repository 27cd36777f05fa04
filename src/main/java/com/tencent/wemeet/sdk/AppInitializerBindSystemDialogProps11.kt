/*
 * Forwards each new value of the bound primitive property unchanged to OppoPushHandler.handle,
 * which decides what to do with it. The old value is dropped.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.push.OppoPushHandler

class AppInitializerBindSystemDialogProps11 : StatefulViewModel.PrimitivePropChangedHandler {
    override fun handlePropChanged(newValue: Variant.Primitive, oldValue: Variant.Primitive) {
        OppoPushHandler.handle(newValue)
    }
}
