/*
 * An activity whose layout comes from a constructor default and which keeps the soft keyboard
 * hidden when it opens.
 */
package com.tencent.wemeet.module.mediaprocess.activity

import android.os.Bundle
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN

import com.tencent.wemeet.sdk.base.BaseActivity

import unnamed.LayoutResIds2

class PreviewScheduledBackgroundActivity(private val layoutId: Int = LayoutResIds2.mediaProcessActivityWwpreviewscheduledbackground) : BaseActivity() {
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        // This is applied once per creation, after the base class's own setup has run.
        window.setSoftInputMode(SOFT_INPUT_STATE_HIDDEN)
    }
}
