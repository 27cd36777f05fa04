/*
 * Activity that shows a layout chosen by constructor argument and turns the status bar white once
 * created.
 */
package com.tencent.wemeet.module.periodmeeting.activity

import android.graphics.Color
import android.os.Bundle
import com.tencent.wemeet.sdk.base.BaseActivity
import unnamed.LayoutIds17

class PeriodMeetingListActivity @JvmOverloads constructor(private val layoutId: Int = LayoutIds17.PERIOD_MEETING_LIST) : BaseActivity() {
    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * Assigned after super.onCreateSafely, so the white colour comes after whatever window setup
     * the base class does.
     */
    override fun onCreateSafely(savedInstanceState:Bundle?) {
        super.onCreateSafely(savedInstanceState)
        window.statusBarColor = Color.WHITE
    }
}
