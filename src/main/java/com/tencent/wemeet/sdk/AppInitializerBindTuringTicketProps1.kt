/*
 * Reports Turing tickets through AppInitializer whenever the bound map changes, passing the map's
 * is_first boolean entry as the only argument.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant

class AppInitializerBindTuringTicketProps1 : StatefulViewModel.MapPropChangedHandler {
    override fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map) {
        AppInitializer.reportTuringTickets(newValue.getBoolean("is_first"))
    }
}
