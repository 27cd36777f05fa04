/*
 * Keeps a GLSingleVideoView's scale mode in step with both the rendered image size and the view's
 * own size. Render events report the image size and layout changes report the view size. Each
 * stores a validity flag and calls updateScaleType, which picks a scale type from both flags on
 * the main thread. It applies that type only when it changed. The view is held through a weak
 * reference, so the listener does not keep it alive.
 */
package com.tencent.wemeet.module.video.view

import android.view.View
import android.widget.ImageView
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.meeting.inmeeting.view.video.XCastUtil
import com.tencent.xcast.GLSingleVideoView
import com.tencent.xcast.IRenderControl
import java.lang.ref.WeakReference
import unnamed.VideoScaleHelper

/**
 * 自动切换缩放模式
 */
class AutoScaleListener(view: GLSingleVideoView) : IRenderControl.VideoViewEvent,
    View.OnLayoutChangeListener {
    /**
     * Both flags are volatile because they may be written off the main thread and are read inside
     * the main-thread block.
     */
    @Volatile
    private var imageFits = false

    @Volatile
    private var viewFits = false

    private var viewRef: WeakReference<GLSingleVideoView> = WeakReference(view)
    /**
     * Holds the last applied scale type; it starts as null, so the first update always applies a
     * scale.
     */
    private var scaleType: ImageView.ScaleType? = null

    /**
     * 在主线程中更新缩放模式
     */
    private fun updateScaleType() {
        AppGlobals.runOnMainThread {
            val scaleType = VideoScaleHelper.scaleType(imageFits, viewFits)
            // Skips the render call when the computed type matches the last one. If the view has
            // been collected, the call is skipped but the type is still recorded.
            if (this.scaleType != scaleType) {
                this.viewRef.get()?.setVideoViewScale(XCastUtil.toXCastScaleType(scaleType))
            }
            this.scaleType = scaleType
        }
    }

    override fun onImageSizeChange(width: Int, height: Int) {
        this.imageFits = VideoScaleHelper.isValidSize(width, height)
        updateScaleType()
    }


    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // A null view gives no size to check, so the stored flag and scale stay as they were.
        v ?: return

        this.viewFits = VideoScaleHelper.isValidSize(v.width, v.height)
        updateScaleType()
    }

    companion object {
        /**
         * 为视频View自动添加自动切换缩放模式监听器
         */
        fun attachTo(view: GLSingleVideoView) {
            // Construction already registers the layout listener through init, and this line
            // registers the render events, so both inputs feed the same instance.
            view.setVideoViewEvent(AutoScaleListener(view))
        }
    }

    init {
        view.addOnLayoutChangeListener(this)
    }
}
