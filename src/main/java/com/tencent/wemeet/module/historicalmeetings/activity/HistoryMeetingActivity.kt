/*
 * Hosts the historical meetings screen from its layout and paints the status bar white on API 21
 * and later. Back presses go to the embedded meeting view before the default handling. As a
 * bottom-sheet host, it returns itself so sheets can reach its fragment manager.
 */
package com.tencent.wemeet.module.historicalmeetings.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import com.tencent.wemeet.module.historicalmeetings.view.HistoryMeetingView
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import unnamed.LayoutIds
import unnamed.ResourceIds21

class HistoryMeetingActivity : BaseActivity(), BaseBottomSheetFragment.Host {

    override fun getLayoutId(): Int = layoutId
    private val layoutId: Int = LayoutIds.activity_history_meeting

    override fun onBackPressed() {
        // The meeting view gets the first chance to consume the back press
        if (!findViewById<HistoryMeetingView>(ResourceIds21.historyMeetingView).onBackPressed()) {
            // Reached only when the meeting view reports that it did not consume the press.
            super.onBackPressed()
        }
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = Color.WHITE
        }
    }

    override fun castActivity(): BaseActivity = this
}
