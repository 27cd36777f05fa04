/*
 * Invite row variant that shows the invite icon when it is built and sets the work-messaging
 * invite drawable on it. The ?. call skips both steps when no view with that id is found.
 */
package com.tencent.wemeet.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import unnamed.DrawableRes
import unnamed.ViewIds

/**
 * 企微邀请入口样式
 */
class InviteOptionViewWework @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : InviteOptionView(ctx, attrs, style) {
    init {
        findViewById<ImageView>(ViewIds.live_sdk_invite_icon)?.apply {
            this.setVisible(true)
            this.setImageResource(DrawableRes.live_sdk_wxwork_invite_icon)
        }
    }
}
