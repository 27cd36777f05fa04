/*
 * Avatar view whose circular image config draws a one-dp border with a color resource that can be
 * changed.
 */
package com.tencent.wemeet.sdk.meeting

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.ColorRes

import com.tencent.wemeet.sdk.base.widget.CircularImageConfig
import com.tencent.wemeet.sdk.meeting.premeeting.login.viewmodel.AvatarViewModel
import com.tencent.wemeet.sdk.util.DimenUtil

import unnamed.ColorIds

class AvatarBorderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AvatarView(context, attrs, defStyleAttr) {
    override val avatarConfig: CircularImageConfig by lazy {
        // Lazy, so dp2px converts the width when the config is first read.
        CircularImageConfig(true, DimenUtil.dp2px(1f).toFloat(), ColorIds.AVATAR_BORDER)
    }

    fun setBorderColor(@ColorRes colorResId: Int) {
        // Mutates the shared lazy config, creating it if it has not been read yet.
        avatarConfig.borderColor = colorResId
    }

    /**
     * Only forwards to the base class.
     */
    override fun onViewModelAttached(vm: AvatarViewModel) {
        super.onViewModelAttached(vm)
    }
}
