/*
 * Styles and handles clicks for a link inside text. The color comes from an optional
 * ColorStateList, and the pressed or normal entry is chosen by a flag that callers set through
 * setPressed. An optional click listener gets the first chance to handle a tap before URLSpan's
 * default behavior runs.
 */
package com.tencent.qqmail.view.span

import android.content.res.ColorStateList
import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View

import com.tencent.wework.common.utils.WwUtil

import unnamed.ColorRes18
import unnamed.OnSpanClickListener
import unnamed.PressableSpan

/**
 * URLSpan is given a null URL, so the click listener receives mUrl rather than URLSpan's own URL.
 */
open class LinkURLSpan protected constructor() : URLSpan(null as String?), PressableSpan {

    private var mOnSpanClickListener: OnSpanClickListener? = null
    private var mPressed: Boolean = false
    private var linkColor: ColorStateList? = null
    private var mUrl: String? = null

    override fun setPressed(pressed: Boolean) {
        mPressed = pressed
    }

    /**
     * A listener returning true consumes the click; otherwise URLSpan's default handling opens the
     * URL. Without a listener, the default handling applies.
     */
    override fun onClick(widget: View) {
        if (mOnSpanClickListener?.onSpanClick(mUrl) == true) {
            return
        }
        super.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // With no ColorStateList, the color set by URLSpan stays; the background, shadow and
        // underline are cleared in either case.
        linkColor?.also { colors ->
            val stateNormal =
                intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_pressed)
            val two =
                colors.getColorForState(stateNormal, WwUtil.APPLICATION_CONTEXT.resources.getColor(ColorRes18.link_color_default))
            // The pressed color falls back to the normal color, and the normal color falls back to
            // the link_color_default resource.
            val stateDefault = colors.getColorForState(
                intArrayOf(
                    android.R.attr.state_pressed,
                    android.R.attr.state_enabled
                ), two
            )
            val color = if (mPressed) stateDefault else two
            ds.linkColor = color
            ds.color = color
        }
        ds.bgColor = 0
        ds.clearShadowLayer()
        ds.isUnderlineText = false
    }

}
