/*
 * Defines the record module's runtime under ModuleKey.record. On first use of the object, it maps
 * RecordSettingView and RecordMainButtonView to their home-screen layouts in ModuleViewRegistry.
 */
package com.tencent.wemeet.module.record.modules

import com.tencent.wemeet.module.record.view.RecordMainButtonView
import com.tencent.wemeet.module.record.view.RecordSettingView
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import unnamed.LayoutIds4
import unnamed.ModuleKey
import unnamed.ModuleViewRegistry

object RecordModuleRuntime : ModuleRuntime(ModuleKey.record) {
    init {
        ModuleViewRegistry.register(RecordSettingView::class.java, LayoutIds4.wm_home_record_settings_view)
        ModuleViewRegistry.register(RecordMainButtonView::class.java, LayoutIds4.wm_home_record_main_button_view)
    }
}
