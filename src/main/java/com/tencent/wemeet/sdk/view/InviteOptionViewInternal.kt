/*
 * Invite row variant that hides the invite icon when it is built and picks its drawable: the guest
 * panel icon when the found view's id equals the guest toolbar id, and the default invite icon
 * otherwise.
 */
package com.tencent.wemeet.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import unnamed.DrawableRes
import unnamed.ViewIds

class InviteOptionViewInternal @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : InviteOptionView(ctx, attrs, style) {
    init {
        findViewById<ImageView>(ViewIds.live_sdk_invite_icon)?.apply {
            this.setVisible(false)
            this.setImageResource(if (this.id == ViewIds.tool_bar_invite_guest) {
                DrawableRes.live_sdk_guest_role_panel_invite
            } else {
                DrawableRes.live_sdk_invite_icon
            })
        }
    }
}
