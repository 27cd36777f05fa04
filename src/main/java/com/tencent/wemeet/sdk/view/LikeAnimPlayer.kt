/*
 * PAG animation view for like effects. Image layers whose path contains "avatar" load straight
 * from that file path, and every other path goes to the parent view's loader. On creation it turns
 * on isSync and logs the device's animation scale.
 */
package com.tencent.wemeet.sdk.view

import android.content.Context
import android.util.AttributeSet

import com.tencent.wemeet.sdk.pag.WemeetPAGView
import com.tencent.wemeet.sdk.util.AnimationUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import org.libpag.PAGImage

class LikeAnimPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : WemeetPAGView(context, attrs, style) {
    companion object {
        var enableLog = false
    }

    interface PlayerController {
        fun bindPlayer(player: LikeAnimPlayer)
    }

    override fun getImage(path: String): PAGImage? {
        // The match ignores case, so "Avatar" or "AVATAR" in the path also loads from the file.
        return if (path.contains("avatar", true)) {
            PAGImage.FromPath(path)
        } else {
            super.getImage(path)
        }
    }

    init {
        isSync = true
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "AnimationScale: ${AnimationUtil.getAnimationScale(context)}",
            null,
            "unknown_file",
            "unknown_method",
            0
        )
    }
}
