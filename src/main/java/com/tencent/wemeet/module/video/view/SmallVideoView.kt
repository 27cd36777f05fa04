/*
 * Shows one participant in the small video tile and sizes the tile for video or for an avatar.
 * updateUser reads a Variant.Map of participant fields and applies them to the bound child views
 * in order. Member-info hiding runs last so that it overrides the role, audio and phone indicators
 * set earlier. videoVisible, set at the start of updateUser, chooses both the avatar/video branch
 * and the dimensions used by updateLayoutSize. That method runs again on configuration changes.
 */
package com.tencent.wemeet.module.video.view

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible
import unnamed.ColorCompat
import unnamed.ColorResources2
import unnamed.DimenRes15
import unnamed.DrawableRes4
import unnamed.SmallVideoBinding
import unnamed.VideoIconRes

@WemeetModule(name = "video")
class SmallVideoView(ctx: Context, attrs: AttributeSet) : BaseVideoView(ctx, attrs) {
    /**
     * Set from "video_visible" on each updateUser call. It chooses between the video and avatar
     * layouts and sizes.
     */
    var videoVisible = false
    /**
     * Bound in onFinishInflate; any method here called before inflation finishes would hit an
     * uninitialized binding.
     */
    private lateinit var binding: SmallVideoBinding

    override val viewItemType = 3

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = SmallVideoBinding.bind(this)
    }

    override fun setMirrored(mirrored: Boolean) {
        binding.videoContainer.setMirrored(mirrored)
    }

    override fun updateUser(item: Variant.Map) {
        videoVisible = item.getBoolean("video_visible")
        binding.tvSpeakerViewUserLangType.setVisible(item.getBoolean("is_simultaneous"))
        binding.tvSpeakerViewUserLangType.text = item.getString("remark")
        // The co-host icon takes priority when both "co_host" and "host" are true.
        if (item.getBoolean("co_host")) {
            binding.ivRoleIcon.run {
                visibility = View.VISIBLE
                setImageResource(VideoIconRes.ic_co_host)
            }
        } else if (item.getBoolean("host")) {
            binding.ivRoleIcon.run {
                visibility = View.VISIBLE
                setImageResource(VideoIconRes.ic_host)
            }
        } else {
            binding.ivRoleIcon.visibility = View.GONE
        }

        updateBotIcon(item)

        val nickname = item.getString("nickname")
        binding.tvNickname.text = nickname

        binding.memberStatusView.bindMember(item)

        if (item.getBoolean("has_audio_in_device")) {
            binding.audioStatusView.visibility = View.VISIBLE
            // The audio view gets a copy of the item rather than the map passed in here.
            binding.audioStatusView.setUser(item.copy())
            binding.audioStatusView.setIconMapType(1)
        } else {
            binding.audioStatusView.visibility = View.GONE
        }

        if (item.getBoolean("video_stream")) {
            val viewId = item.getString("stream_id")

            val videoView = binding.videoContainer.gLSingleVideoView
            // The stream id is reassigned, and logged, only when it differs, so repeated updates
            // for the same stream leave the video view untouched.
            if (videoView.viewId != viewId) {
                val tag = "view_id_ ${videoView.hashCode()} $viewId"
                LoggerHolder.log(6, LogTag.DEFAULT.name, tag, null, "unknown_file", "unknown_method", 0)
                videoView.viewId = viewId
                videoView.apply {
                    contentDescription = viewId
                }
            }
        }

        // With video shown, the avatar is hidden and the loading indicator follows "loading".
        // Otherwise the avatar is loaded and the video view is released, after its id is logged.
        if (videoVisible) {
            binding.ivAvatar.visibility = View.GONE
            binding.loadingView.visibility = if (item.getBoolean("loading")) View.VISIBLE else View.GONE
        } else {
            binding.ivAvatar.run {
                visibility = View.VISIBLE
                load(item)
                disableGrayScaleEffect()
            }
            val videoView = binding.videoContainer.gLSingleVideoViewMayNull
            val tag = "view_id_ ${videoView?.hashCode()} ${videoView?.viewId}"
            LoggerHolder.log(6, LogTag.DEFAULT.name, tag, null, "unknown_file", "unknown_method", 0)
            binding.videoContainer.releaseVideoView()
            binding.loadingView.visibility = View.GONE
        }

        binding.ivPhoneCalling.visibility = if (item.getBoolean("is_phone_calling")) View.VISIBLE else View.GONE
        // Runs after videoVisible is set so that the size matches the branch taken above.
        updateLayoutSize()

        updateIdentityDescription(item)
        // Must stay after the role, audio and phone updates, because hiding overrides the
        // visibility they set.
        updateMemberInfoVisibility(item)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "SmallItemChanged $item", null, "unknown_file", "unknown_method", 0)
    }

    /**
     * The pause layout's background switches between the paused and normal colour resources,
     * matching the visibility.
     */
    override fun setPauseState(paused: Boolean, pauseText: String) {
        binding.tvPauseText.text = pauseText
        binding.pauseLayout.visibility = if (paused) View.VISIBLE else View.GONE
        if (paused) {
            binding.pauseLayout.setBackgroundColor(this.resources.getColor(ColorResources2.pause_text_background_paused))
        } else {
            binding.pauseLayout.setBackgroundColor(this.resources.getColor(ColorResources2.pause_text_background_normal))
        }
    }

    private fun updateMemberInfoVisibility(item: Variant.Map) {
        val hide = item.getBoolean("hide_member_user_info")
        // When info is not hidden, only the nickname is shown again. The other indicators keep
        // whatever visibility updateUser gave them.
        if (hide) {
            binding.ivRoleIcon.visibility = View.GONE
            binding.tvNickname.visibility = View.GONE
            binding.audioStatusView.visibility = View.GONE
            binding.ivPhoneCalling.visibility = View.GONE
        } else {
            binding.tvNickname.visibility = View.VISIBLE
        }
    }

    private fun updateBotIcon(item: Variant.Map) {
        if (item.getBoolean("is_bot")) {
            // 机器人icon
            val drawable = ColorCompat.getDrawable(
                context, DrawableRes4.ic_bot
            )
            binding.tvNickname.compoundDrawablePadding = 6
            // The bot icon is drawn at its intrinsic size to the right of the nickname. For
            // non-bots all compound drawables are cleared.
            binding.tvNickname.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                drawable,
                null
            )
        } else {
            binding.tvNickname.setCompoundDrawables(null, null, null, null)
        }
    }

    private fun updateIdentityDescription(item: Variant.Map) {
        val textView = binding.tvIdentityDescription
        // A missing key or a null map hides the description. Each sub-key is applied only when
        // present, so absent ones keep the values from earlier calls.
        if (item.has("identity_description")) {
            val unbox = item.getMap("identity_description")
            if (unbox == null) {
                textView.visibility = View.GONE
                return
            }
            if (unbox.has("hidden")) {
                textView.visibility = if (unbox.getBoolean("hidden")) View.GONE else View.VISIBLE
            }
            if (unbox.has("string")) {
                textView.text = unbox.getString("string")
            }
            if (unbox.has("color")) {
                val color = unbox.getString("color")
                // An unparseable colour string is logged and the previous text colour is kept.
                try {
                    textView.setTextColor(Color.parseColor(color))
                } catch (e: Exception) {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "parse color error: $color", null, "unknown_file", "unknown_method", 0)
                }
            }
        } else {
            textView.visibility = View.GONE
        }
    }

    private fun updateLayoutSize() {
        // Does nothing when no layout params are attached yet.
        layoutParams?.run {
            val res = resources
            if (videoVisible) {
                width = res.getDimensionPixelSize(DimenRes15.small_video_width)
                height = res.getDimensionPixelSize(DimenRes15.small_video_height)
            } else {
                width = res.getDimensionPixelSize(DimenRes15.small_video_avatar_width)
                height = res.getDimensionPixelSize(DimenRes15.small_video_avatar_height)
            }
        }
    }

    /**
     * Dimension resources can differ per configuration, so the tile size is read again.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        updateLayoutSize()
    }
}
