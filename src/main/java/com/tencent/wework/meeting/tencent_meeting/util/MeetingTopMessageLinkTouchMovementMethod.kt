/*
 * Supplies one shared link movement method for text views whose taps must also reach the parent
 * view. Each touch first goes to a LinkTouchHelper. A lift is passed to the parent's performClick
 * when it falls past the end of the text while a clickable span is reported there. It is also
 * passed to the parent when the standard link handling does not consume it.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView

import unnamed.LinkTouchHelper

class MeetingTopMessageLinkTouchMovementMethod : LinkMovementMethod() {

    companion object {
        /**
         * Created on first access and then reused, so every text view using it shares the one
         * helper below.
         */
        val instance: MeetingTopMessageLinkTouchMovementMethod by lazy {
            MeetingTopMessageLinkTouchMovementMethod()
        }
    }

    private var helper: LinkTouchHelper = LinkTouchHelper(false)

    override fun onTouchEvent(
        widget: TextView,
        buffer: Spannable?,
        event: MotionEvent
    ): Boolean {
        helper.onTouchEvent(widget, buffer, event)
        val action = event.action
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            val x = event.x
            val y = event.y
            // Converts view coordinates to layout coordinates by removing padding and adding
            // scroll, so the offset lookup matches the laid-out text.
            val finalX = x - widget.totalPaddingLeft + widget.scrollX
            val finalY = y - widget.totalPaddingTop + widget.scrollY
            val layout = widget.layout
            val line = layout.getLineForVertical(finalY.toInt())
            val off = layout.getOffsetForHorizontal(line, finalX)
            val links = buffer?.getSpans(off, off, ClickableSpan::class.java)
            if (!links.isNullOrEmpty()) {
                if (action == MotionEvent.ACTION_UP) {
                    // A tap to the right of the last character maps to the text-end offset, where
                    // a span ending at the end still matches; such a lift goes to the parent
                    // instead of the link.
                    if (off >= widget.text.length) {
                        (widget.parent as? ViewGroup)?.performClick()
                        return true
                    }
                }
            }
        }

        val result = super.onTouchEvent(widget, buffer, event)
        // A lift that the link handling did not consume, such as one on plain text, still clicks
        // the parent.
        if (!result && event.action == MotionEvent.ACTION_UP) {
            (widget.parent as? ViewGroup)?.performClick()
        }
        return result
    }
}
