/*
 * Passes each new value of the bound map property straight to WeworkSdk.onMeetingUserListChange,
 * so the SDK receives the whole new map. The previous map is not used.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.WeworkSdk

class AppInitializerBindSystemDialogProps14 : StatefulViewModel.MapPropChangedHandler {
    override fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map) {
        WeworkSdk.onMeetingUserListChange(newValue)
    }
}
