/*
 * Shows the cloud record history layout with the default blue system UI style. After the base
 * setup, it paints the status bar with the wm_book_bg color.
 */
package com.tencent.wemeet.module.record.activity.cloudrecord

import android.os.Build
import android.os.Bundle
import com.tencent.wemeet.sdk.base.BaseActivity
import unnamed.ColorCompat
import unnamed.ColorResources
import unnamed.LayoutIds4

class HistoryCloudRecordActivity(
    private val layoutId: Int = LayoutIds4.wm_cloud_record_history_layout
) : BaseActivity() {

    override fun getLayoutId(): Int = layoutId

    override fun applyActivitySystemUIStyle() {
        systemUI.useDefaultBlueStyle()
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        // Window.statusBarColor exists only from API 21 (Lollipop), so older devices keep the
        // style's own status bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = ColorCompat.getColor(this, ColorResources.wm_book_bg)
        }
    }
}
