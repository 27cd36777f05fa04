/*
 * Stores the bound boolean property as the mainland locale-language switch setting for the
 * application. The setting is read back and logged both before and after the write, so the log
 * shows the stored value on each side of the change.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.LocaleManager
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class AppInitializerBindStartProps2 : StatefulViewModel.PrimitivePropChangedHandler {
    override fun handlePropChanged(newValue: Variant.Primitive, oldValue: Variant.Primitive) {
        // Queries the system locale first, before the switch setting is read for the log or
        // written.
        LocaleManager.querySystemLocale()
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "enableMainlandSwitchLocaleLanguage:$newValue >>${newValue.asBoolean()} >> ${
                LocaleManager.getMainlandSwitchLocaleLanguage(
                    AppGlobals.application
                )
            }",
            null,
            "unknown_file",
            "unknown_method",
            0
        )
        // Persists the new flag against the application. The old value is ignored, so receiving
        // the same value again rewrites it.
        LocaleManager.saveMainlandSwitchLocaleLanguage(
            AppGlobals.application,
            newValue.asBoolean()
        )
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "enableMainlandSwitchLocaleLanguage:$newValue >>${newValue.asBoolean()} >> ${
                LocaleManager.getMainlandSwitchLocaleLanguage(
                    AppGlobals.application
                )
            }",
            null,
            "unknown_file",
            "unknown_method",
            0
        )
    }
}
