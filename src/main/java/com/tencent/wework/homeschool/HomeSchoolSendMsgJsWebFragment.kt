/*
 * A web fragment whose top bar gains a done button. Pressing done sets RESULT_OK on the host
 * activity and finishes. Button id 1 finishes without setting a result, and any other id is
 * ignored.
 */
package com.tencent.wework.homeschool

import android.app.Activity
import android.os.Bundle
import android.view.View

import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.web.JsWebFragment

import unnamed.HomeSchoolResIds

class HomeSchoolSendMsgJsWebFragment : JsWebFragment() {

    fun finishWithResult() {
        // When the fragment is detached, setting the result is skipped, but finish still runs.
        val activity: Activity? = getActivity()
        if (activity != null) {
            // Activity.RESULT_OK
            activity.setResult(-1)
        }
        finish()
    }

    override fun initView() {
        super.initView()
        this.mTopBar.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(view: View?, buttonId: Int) {
                if (buttonId != 1) {
                    if (buttonId == 128) {
                        finishWithResult()
                    }
                } else {
                    finish()
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onTopBarButtonUpdated() {
        super.onTopBarButtonUpdated()
        // Id 128 is labelled with the done text here, and that is the id the click listener treats
        // as done.
        this.mTopBar.setButton(128, 0, HomeSchoolResIds.done_button_text)
        this.mTopBar.setButton(32, 0, 0)
    }
}
