/*
 * On any change of the bound property, of any Variant type, it initializes the timezone, sets
 * AppInitializer.mInitialized to true, and then starts the root-or-emulator check.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant

class AppInitializerBindStartProps5 : StatefulViewModel.PropChangedHandler {
    override fun handlePropChanged(newValue: Variant, oldValue: Variant) {
        AppInitializer.timezoneInit()
        AppInitializer.mInitialized = true
        AppInitializer.startCheckIsRootOrEmulator()
    }
}
