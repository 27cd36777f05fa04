/*
 * Serves as a base for popups that slide a content view up from the bottom of an activity over a
 * dimmed, full-screen backdrop. The PopupWindow is built lazily on the first getPopupWindow call.
 * buildPopupWindow creates rootView, a vertical layout whose weighted spacer fills the space above
 * the content, and then asks createContentView for the content. show calls prepareContentView,
 * places the content one content-height below its resting spot, and animates the backdrop color in
 * while sliding the content up. Dismissal runs the reverse. Subclasses change the color, duration
 * and layout options by overriding the open getters.
 */
package com.tencent.wework.common.views.popup

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.view.ViewCompat
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.dialog.WwBasePopWindow
import unnamed.Logger3

abstract class CommonBottomPopupWindow(
    private val activity: Activity,
) {

    private val popupWindowLazy = lazy { createPopupWindow() }

    /**
     * Orientation is read once at construction. Portrait turns clipping off, which is the only
     * case in which adjustNavigationBarPadding does any work.
     */
    private val portrait: Boolean =
        activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    private var clippingEnabled: Boolean = !portrait

    /**
     * This ARGB value is black with alpha 0x99, about 60% opacity. toInt is needed because the
     * literal exceeds Int range as a Long.
     */
    private var backgroundColor: Int = 0x99000000.toInt()
    open fun getBackgroundColor() = backgroundColor

    private var animDuration: Long = 200
    open fun getAnimDuration() = animDuration

    private var statusBarOffsetEnabled: Boolean = false
    open fun isStatusBarOffsetEnabled() = statusBarOffsetEnabled

    private var dismissOnTouchOutside: Boolean = true
    open fun isDismissOnTouchOutside() = dismissOnTouchOutside

    private var adjustNavigationBar: Boolean = true
    open fun isAdjustNavigationBar() = adjustNavigationBar

    lateinit var rootView: ViewGroup
    lateinit var contentView: View

    fun getActivity(): Activity = activity

    open fun setBackgroundColor(backgroundColor: Int) =
        run { this.backgroundColor = backgroundColor }

    abstract fun createContentView(): View

    abstract fun prepareContentView(contentView: View)

    /**
     * Touches are disabled first, and update applies the flag to the showing window, so taps
     * during the animation are not handled. The window is dismissed only when the color animation
     * ends. The content slide uses the same duration.
     */
    open fun startDismissAnimation() {
        getPopupWindow().isTouchable = false
        getPopupWindow().update()
        ObjectAnimator.ofArgb(rootView, "backgroundColor", getBackgroundColor(), 0)
            .apply {
                duration = getAnimDuration()
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {}
                    override fun onAnimationEnd(animator: Animator) {
                        getPopupWindow().dismiss()
                    }

                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationRepeat(animator: Animator) {}
                })
            }.start()
        contentView.animate()
            .setDuration(getAnimDuration())
            .translationY(contentView.measuredHeight.toFloat())
            .start()
    }

    fun dismissWindow() = startDismissAnimation()

    /**
     * Padding adjustment must follow buildPopupWindow because it reads contentView and the
     * clipping flag that buildPopupWindow sets.
     */
    fun createPopupWindow(): PopupWindow = buildPopupWindow().apply {
        setBackgroundDrawable(ColorDrawable())
        isFocusable = true
        if (isAdjustNavigationBar()) {
            adjustNavigationBarPadding(this)
        }
    }

    open fun buildPopupWindow(): PopupWindow = run {
        rootView = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(View(context).apply {
                // A height of 0 with weight 1 lets this spacer take all the height the content
                // leaves, so taps above the content land on it.
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    0
                ).apply {
                    weight = 1.0f
                }
                if (isDismissOnTouchOutside()) {
                    setOnClickListener { startDismissAnimation() }
                }
            })
            ViewCompat.setBackground(this, ColorDrawable(getBackgroundColor()))
        }
        contentView = createContentView()
        val contentViewHeight: Int
        if (isStatusBarOffsetEnabled()) {
            contentViewHeight = -1
        } else {
            // -1 is MATCH_PARENT. When the content has no layout params, the height falls back to
            // -2, which is WRAP_CONTENT.
            contentViewHeight = contentView.layoutParams?.height ?: -2
        }
        rootView.addView(
            contentView, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                contentViewHeight
            )
        )
        // This window is the last expression of run, so it is what buildPopupWindow returns.
        WwBasePopWindow(rootView, -1, -1).apply {
            isClippingEnabled = clippingEnabled
        }
    }

    open fun setOnDismissListener2(dismissListener: PopupWindow.OnDismissListener) =
        getPopupWindow().setOnDismissListener(dismissListener)

    fun getPopupWindow(): PopupWindow = popupWindowLazy.value

    // Forces the lazy popup window to be created
    fun initPopupWindow() {
        getPopupWindow()
    }

    /**
     * Returns early when clipping is on, which is the landscape default.
     */
    fun adjustNavigationBarPadding(popupWindow: PopupWindow) {
        if (popupWindow.isClippingEnabled) {
            return
        }
        // Keep the content above a navigation bar that overlaps the unclipped window
        val navigationBarHeight = WwUtil.getNavigationBarHeight(activity)
        Logger3.log("CommonBottomPopupWindow", "navigationBarHeight:$navigationBarHeight")
        // The range is half-open. For example, if 120dp is 360px, a bar of 1 to 359px is padded,
        // while 0 (no bar) or 360px and above are skipped. Calling this again would add the
        // padding again.
        if (navigationBarHeight in 1..<WwUtil.dp2px(120f)) {
            Logger3.log("CommonBottomPopupWindow", "statusBarHeight:${WwUtil.getStatusBarHeight()}")
            contentView.setPadding(
                /* left = */ contentView.paddingLeft,
                /* top = */ contentView.paddingTop,
                /* right = */ contentView.paddingRight,
                /* bottom = */ contentView.paddingBottom + navigationBarHeight,
            )
        }
        val statusBarHeight = run {
            if (isStatusBarOffsetEnabled()) {
                WwUtil.getStatusBarHeight()
            } else {
                0
            }
        }
        contentView.run {
            // The cast holds because buildPopupWindow added the content with
            // LinearLayout.LayoutParams, which are MarginLayoutParams. Adding a height of 0 leaves
            // the margin unchanged.
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin += statusBarHeight
            }
        }
    }

    open fun show() {
        // A finishing activity gets no popup, and the call returns silently.
        if (activity.isFinishing) {
            return
        }
        val popupWindow = getPopupWindow()
        popupWindow.isTouchable = true
        prepareContentView(contentView)
        var contentViewHeight = contentView.measuredHeight
        // Before the first layout, the measured height is 0. The view is then measured at screen
        // width and at most screen height, so the start offset hides it fully. For example, a
        // height of 600 starts at translationY 600 and animates to 0.
        if (contentViewHeight == 0) {
            contentView.measure(
                View.MeasureSpec.makeMeasureSpec(
                    WwUtil.getScreenWidth(),
                    View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(
                    WwUtil.getScreenHeight(),
                    View.MeasureSpec.AT_MOST
                )
            )
            contentViewHeight = contentView.measuredHeight
        }
        contentView.translationY = contentViewHeight.toFloat()
        // Resetting to transparent makes the fade-in start clear, even after an earlier dismissal.
        ViewCompat.setBackground(popupWindow.contentView, ColorDrawable(Color.TRANSPARENT))
        popupWindow.showAtLocation(
            /* parent = */ activity.findViewById<View>(android.R.id.content),
            /* gravity = */ Gravity.TOP,
            /* x = */ 0,
            /* y = */ 0,
        )
        ObjectAnimator.ofArgb(rootView, "backgroundColor", Color.TRANSPARENT, getBackgroundColor())
            .apply { duration = getAnimDuration() }.start()
        contentView.animate()
            .setDuration(getAnimDuration())
            .translationY(0f)
            .start()
    }
}
