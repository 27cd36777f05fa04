/*
 * A video item view of type 1 that shows a user's nickname and avatar on a fixed background
 * colour. The view binding is created in onFinishInflate, which also hooks a global layout
 * listener. updateUser reads the binding, so it must only run after inflation finishes.
 * setViewItem hands the user to setUser and then calls updateUserInfo.
 */
package com.tencent.wemeet.module.video.view

import android.content.Context
import android.util.AttributeSet

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.meeting.AvatarView
import com.tencent.wemeet.sdk.util.log.LogTag

import unnamed.ColorCompat
import unnamed.ColorResources2
import unnamed.VideoCustomWebItemBinding

@WemeetModule(name = "video")
class WeworkVideoCustomWebItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseVideoView(context, attrs) {

    /**
     * Reading this before onFinishInflate throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: VideoCustomWebItemBinding

    override fun setMirrored(mirrored: Boolean) {
        LogTag.DEFAULT
    }

    override val viewItemType: Int = 1

    fun setViewItem(user: Variant) {
        val map = user.asMap()
        val width = map.getInt("width")
        val height = map.getInt("height")
        setUser(user)
        updateUserInfo()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = VideoCustomWebItemBinding.bind(this)
        // Every global layout pass of the root is forwarded to onGlobalLayout.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener {
            onGlobalLayout()
        }
    }

    fun onGlobalLayout() {

    }

    override fun updateUser(item: Variant.Map) {
        LogTag.DEFAULT
        // The nickname comes from the "nickname" key of the user map.
        binding.tvNickname.text = item.getString("nickname")
        // The background is reset from the customWebItemBackground colour on every update.
        this.setBackgroundColor(ColorCompat.getColor(context, ColorResources2.customWebItemBackground))
        val avatar: AvatarView = binding.ivAudienceAvatar
        // The avatar is given the whole user map, not just one field.
        avatar.load(item)
    }

    fun updateUserInfo() {}
}
