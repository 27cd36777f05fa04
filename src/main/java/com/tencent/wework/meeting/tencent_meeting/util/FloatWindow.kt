/*
 * Shows a view as an overlay that slides down from above the screen, stays for a set time, then
 * slides up and is removed. show adds the view off screen and animates y to 0, while
 * AnimatedShowTask and DelayedShowTask schedule dismissal on the main-looper handler. A tap or
 * fling can dismiss earlier; whichever of the three sets the shown flag first runs dismiss, and
 * the others then do nothing.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.tencent.wework.common.utils.WwUtil
import unnamed.Logger5

class FloatWindow : View.OnTouchListener {
    companion object {
        /**
         * Lets DelayedShowTask reach the private dismiss; duration becomes the slide-out length.
         */
        fun dismissWindow(window: FloatWindow, view: View, context: Context, duration: Long) {
            window.dismiss(view, context, duration)
        }
    }

    private val tag = "FloatWindow"
    private var rootView: View? = null
    private var context: Context? = null
    private var layoutParams: WindowManager.LayoutParams? = null
    private var gestureDetector: GestureDetector? = null
    private var windowType: WindowType? = null
    /**
     * Set when dismissal begins; the timer, tap and fling paths each check it first.
     */
    private var shown = false
    private var handler = Handler(Looper.getMainLooper())

    fun setShown(shown: Boolean) {
        this.shown = shown
    }

    fun getWindowType() = this.windowType
    fun getHandler() = this.handler
    fun isShown() = shown

    /**
     * Read by show when it builds the layout params, so set these before calling show.
     */
    var width = ViewGroup.LayoutParams.MATCH_PARENT
    var height = ViewGroup.LayoutParams.WRAP_CONTENT

    fun isWindowAttached(): Boolean {
        return rootView != null && context != null && rootView?.parent != null
    }

    /**
     * Removes the view without animation; rootView is cleared only if the view was still attached.
     */
    fun destroyWindow() {
        if (rootView == null || context == null) {
            return
        }
        val wm = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        if (rootView?.parent != null) {
            wm.removeViewImmediate(rootView)
            rootView = null
            Logger5.log(tag, "destroyWindow success")
        }
    }

    fun show(
        context: Context,
        floatRootView: View,
        onClick: () -> Unit,
        duration: Long,
        showTime: Long,
        windowType: WindowType,
    ) {
        this.context = context
        this.rootView = floatRootView
        this.windowType = windowType
        // Half the screen height above the top edge: a 2000 px screen gives -1000, and integer
        // truncation makes 2001 give -1000 too.
        val yAxis = -WwUtil.getScreenHeight() / 2
        layoutParams = WindowManager.LayoutParams().apply {
            type = if (Build.VERSION.SDK_INT >= 26) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
            }
            // NO_LIMITS allows the negative y; NOT_FOCUSABLE keeps key input with the app below
            // and passes outside touches through; dimAmount 0 makes DIM_BEHIND dim nothing.
            flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND
            width = this@FloatWindow.width
            height = this@FloatWindow.height
            format = PixelFormat.TRANSLUCENT
            dimAmount = 0.0f
            gravity = Gravity.START or Gravity.TOP
            x = 0
            y = yAxis
        }
        Logger5.log(tag, "show window at: x=0 y=$yAxis ")
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.addView(floatRootView, layoutParams)
        // 从上往下动画
        val valueAnimator = ValueAnimator.ofInt(yAxis, 0)
        // The parent check skips frames after the view has been removed, since WindowManager
        // rejects views it no longer holds.
        valueAnimator.addUpdateListener {
            val curYAxis = valueAnimator.animatedValue as Int
            val lp = layoutParams
            lp?.y = curYAxis
            if (floatRootView.parent != null) {
                wm.updateViewLayout(floatRootView, lp)
            }
        }
        valueAnimator.duration = duration
        // The posted task starts the slide-in after addView and then schedules the timed
        // dismissal.
        floatRootView.post(AnimatedShowTask(this, valueAnimator, floatRootView, context, duration, showTime))
        // Fling slides out over the same duration; a tap removes with duration 0 before calling
        // onClick. Setting shown first makes the later timer a no-op.
        val onFling = { if (!isShown()) { shown = true; dismissWindow(this, floatRootView, context, duration) } }
        val onClickCallBack = { if (!isShown()) { shown = true; dismissWindow(this, floatRootView, context, 0); onClick() } }
        floatRootView.setOnTouchListener(this)
        gestureDetector = GestureDetector(context, GestureCallbacks(onClickCallBack, onFling))
    }

    /**
     * Always returns true so the view keeps getting the rest of each gesture, which tap and fling
     * detection need.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        gestureDetector?.onTouchEvent(event)
        return true
    }

    /**
     * showTime here is the slide-out length: duration for the timer and fling, 0 for a tap.
     */
    private fun dismiss(view: View, context: Context, showTime: Long) {
        Logger5.log(tag, "dismiss window start ")
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // 向上消失动画
        val dismissAtY = -WwUtil.getScreenHeight() / 2
        val valueAnimator = ValueAnimator.ofInt(0, dismissAtY)
        // Only failures while wiring the animator are caught here, not ones thrown in later
        // callbacks.
        try {
            valueAnimator.addUpdateListener {
                val tranY = valueAnimator.animatedValue as Int
                val lp = layoutParams
                lp?.y = tranY
                if (view.parent != null) {
                    wm.updateViewLayout(view, lp)
                }
            }
            valueAnimator.duration = showTime
            // The end listener below is added before this posted start runs, as long as dismiss is
            // called on the main thread.
            view.post(StartAnimatorTask(valueAnimator))
            valueAnimator.addListener(object : AnimatorListenerAdapter() {
                // The parent check skips removal if destroyWindow already took the view away.
                override fun onAnimationEnd(animation: Animator) {
                    if (view.parent != null) {
                        Logger5.log(tag, "dismiss window end ")
                        wm.removeViewImmediate(view)
                    }
                }
            })
        } catch (e: Exception) {
            Logger5.log(tag, "dismiss window error ${e.toString()} ")
            e.printStackTrace()
        }
    }

    class GestureCallbacks : GestureDetector.OnGestureListener {
        private var onClick: (() -> Unit)?
        private var onFling: (() -> Unit)?

        constructor(onClick: () -> Unit, onFling: () -> Unit) {
            this.onClick = onClick
            this.onFling = onFling
        }

        override fun onShowPress(event: MotionEvent) {
        }

        override fun onSingleTapUp(event: MotionEvent): Boolean {
            this.onClick?.invoke()
            return true
        }

        override fun onDown(event: MotionEvent): Boolean {
            return false
        }

        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            Logger5.log("FloatWindow", "onFling")
            this.onFling?.invoke()
            return true
        }

        override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            return false
        }

        override fun onLongPress(event: MotionEvent) {
        }
    }
}
