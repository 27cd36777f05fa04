/*
 * A RecyclerView that posts an InMeetingEmptyAreaClickEvent to the default EventBus when a touch
 * ends over no child while the list is not scrolling.
 */
package com.tencent.wemeet.module.video.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.event.InMeetingEmptyAreaClickEvent
import org.greenrobot.eventbus.EventBus

@WemeetModule(name = "video")
class CustomPageLayout @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : RecyclerView(ctx, attrs, style) {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        // Only ACTION_UP is checked, so a tap is counted on release, and every event still reaches
        // super for normal handling.
        if (e?.actionMasked == MotionEvent.ACTION_UP) {
            // Requiring SCROLL_STATE_IDLE keeps the end of a drag or fling from counting as an
            // empty-area click.
            if (findChildViewUnder(e.x, e.y) == null && scrollState == SCROLL_STATE_IDLE) {
                EventBus.getDefault().post(InMeetingEmptyAreaClickEvent())
            }
        }
        return super.onTouchEvent(e)
    }
}
