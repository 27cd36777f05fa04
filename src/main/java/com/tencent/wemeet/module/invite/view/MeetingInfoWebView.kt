/*
 * Web view that fires plugin action 26 once it is ready to load, and claims every touch sequence
 * so that parent containers do not take its gestures.
 */
package com.tencent.wemeet.module.invite.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "invite")
class MeetingInfoWebView(ctx : Context, attr: AttributeSet?) : DeferredWebView(ctx, attr) {
    override fun onReadyForLoad() {
        handleExternalAction("InviteWebviewPlugin", 26, null)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Called on every dispatched event, so the parent never intercepts scrolls or swipes that
        // start inside the page.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }
}
