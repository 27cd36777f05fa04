/*
 * An abstract base for video item views bound to a stateful view model. Annotated methods receive
 * the mirror, user and debug-info properties and pass them on to the subclass's setMirrored,
 * updateUser and setPauseState. setUser sends a user back to the view model with command 1. Each
 * view reports its viewItemType through viewParams.
 */
package com.tencent.wemeet.module.video.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import unnamed.ResourceIds2

@WemeetModule(name = "video")
abstract class BaseVideoView(ctx: Context, attrs: AttributeSet?) : RelativeLayout(ctx, attrs),
    MVVMView<StatefulViewModel> {
    override val viewModelType: Int get() = 984260643

    /** 设置图像镜像 */
    abstract fun setMirrored(isMirrored: Boolean)

    /** 更新用户 */
    abstract fun updateUser(user: Variant.Map)
    abstract val viewItemType: Int

    /** 设置播放暂停状态 */
    open fun setPauseState(isPause: Boolean, pauseText: String) {}

    @VMProperty(name = 370102)
    fun baseMirrorChanged(enable: Boolean) {
        val tag = LogTag.DEFAULT
        LoggerHolder.log(6, tag.name, "onMirrorChanged $enable", null, "unknown_file", "unknown_method", 0)
        setMirrored(enable)
    }

    @VMProperty(name = 370100)
    fun baseUserChanged(newValue: Variant.Map) {
        // updateUser runs before setPauseState, so a subclass has the new user applied before the
        // pause state changes.
        updateUser(newValue)
        // pause_text is optional and becomes an empty string when absent, while is_screen_pause is
        // read without a presence check.
        val text = if (newValue.has("pause_text")) {
            newValue.getString("pause_text")
        } else {
            ""
        }
        setPauseState(newValue.getBoolean("is_screen_pause"), text)
    }

    @VMProperty(name = 370105)
    fun baseUpdateDebugInfo(info: String) {
        // If the layout has no debug_info TextView, nothing happens; once shown, the text is never
        // hidden again here.
        findViewById<TextView>(ResourceIds2.debug_info)?.apply {
            text = info
            visibility = VISIBLE
            setTextColor(Color.RED)
        }
    }

    fun setUser(user: Variant) {
        getViewModel().handle(1, user)
    }

    /**
     * The getter rebuilds the map on every read, so it always carries the subclass's current
     * viewItemType.
     */
    override val viewParams: Variant get() = Variant.ofMap("video_item_type" to viewItemType).variant
}
