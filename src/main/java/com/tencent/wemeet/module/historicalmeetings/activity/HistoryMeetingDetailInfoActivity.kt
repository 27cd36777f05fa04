/*
 * Shows the historical meeting detail screen from its layout and makes the status bar transparent
 * on API 21 and later, where the window status bar color can be set.
 */
package com.tencent.wemeet.module.historicalmeetings.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import com.tencent.wemeet.sdk.base.BaseActivity
import unnamed.LayoutIds

class HistoryMeetingDetailInfoActivity : BaseActivity() {

    override fun getLayoutId(): Int = layoutId
    private val layoutId: Int = LayoutIds.activity_history_meeting_detail_info

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = Color.TRANSPARENT
        }
    }
}
