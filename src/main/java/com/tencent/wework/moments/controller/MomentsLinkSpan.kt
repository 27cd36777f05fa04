/*
 * URL span that draws links in a fixed color, adds the highlight background while highlighted is
 * set, and draws them without an underline.
 */
package com.tencent.wework.moments.controller

import android.graphics.Color
import android.text.TextPaint

import com.tencent.wework.common.utils.WwLinkify

import unnamed.UiConstants2

class MomentsLinkSpan protected constructor() : WwLinkify.StyleableURLSpan(null, null) {

    override fun updateDrawState(ds: TextPaint) {
        ds.linkColor = Color.parseColor("#335883")
        if (highlighted) {
            ds.bgColor = UiConstants2.colorHighlight
        }
        super.updateDrawState(ds)
        // Cleared after the super call because URLSpan's updateDrawState turns the underline on.
        ds.isUnderlineText = false
    }
}
