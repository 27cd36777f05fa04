/*
 * Presents a subclass's content as a popup that slides up from the bottom of the screen and can be
 * dragged or backed away. initView starts the enter slide on the content view and attaches a drag
 * listener to the touch view. A downward release and a back press both call animateDismiss, which
 * moves the content down by its height, fades the mask and status bar tint, then finishes. The
 * subclass supplies the content, mask and touch views through the three abstract getters, and
 * isInAnimateDown is shared by the drag and back paths.
 */
package com.tencent.wework.doccommon.activity

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.controller.swipeback.widget.SwipeBackAttribute
import com.tencent.wework.common.utils.WwUtil
import unnamed.AnimRes
import unnamed.ColorRes
import unnamed.Logger

@SwipeBackAttribute(1)
public abstract class BasePopupActivity: SuperActivity() {
    companion object {
        private const val TAG: String = "BasePopupActivity"
        /**
         * Durations in milliseconds. The up value times both the enter slide and the spring-back
         * after an upward release, and the down value times the dismissal.
         */
        private const val LIST_UP_ANIM_DURATION: Int = 200
        private const val LIST_DOWN_ANIM_DURATION: Int = 200
    }

    /**
     * Set when the dismiss animator starts and cleared when it ends. While it is true,
     * animateDismiss returns early, so a back press during a drag dismissal does not start a
     * second animator and finish twice.
     */
    private var isInAnimateDown: Boolean = false

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        overridePendingTransition(AnimRes.popupEnter, AnimRes.popupExit)
    }

    override fun initView() {
        super.initView()
        adjustSystemStatusBar(null, WwUtil.getColor(ColorRes.statusBarMask))
        // Subclasses must have their views ready once super.initView() returns, because these
        // calls reach them right away.
        animateEnter(getContentView(), WwUtil.getScreenHeight().toFloat())
        getTouchView().setOnTouchListener(DragTouchListener())
    }

    override fun finish() {
        // Every finish, including the one at the end of animateDismiss, goes through the popup
        // window transition.
        finishWithTransition(true)
    }

    public fun finishWithTransition(isAnim: Boolean) {
        // Calls the superclass finish directly, because calling finish() here would re-enter the
        // override above and recurse.
        super.finish()
        if (isAnim) {
            overridePendingTransition(AnimRes.popupEnter, AnimRes.popupExit)
        }
    }

    fun animateEnter(view: View?, fromHeight: Float) {
        if (view == null) return

        // The slide ends 20 dp below the layout position. On a 3x screen that is 60 px, so with a
        // 1920 px tall screen the view travels from 1920 px to 60 px below while its alpha goes
        // from 0 to 1 over 200 ms.
        val dy = WwUtil.dpToPx(20.0F).toFloat()
        val translateAnimation =
            TranslateAnimation(
                Animation.ABSOLUTE,
                0.0F, Animation.ABSOLUTE, 0.0F,
                Animation.ABSOLUTE, fromHeight,
                Animation.ABSOLUTE, dy
            )
        val alphaAnimation = AlphaAnimation(0.0F, 1.0F)
        // Passing true makes both child animations share the set's decelerating interpolator.
        val animationSet = AnimationSet(true)
        animationSet.addAnimation(translateAnimation)
        animationSet.addAnimation(alphaAnimation)
        animationSet.interpolator = DecelerateInterpolator()
        animationSet.duration = LIST_UP_ANIM_DURATION.toLong()
        animationSet.isFillEnabled = true
        animationSet.setAnimationListener(PopupAnimationListener())
        view.startAnimation(animationSet)
    }

    fun animateDismiss() {
        if (isInAnimateDown) return

        val animatorSet = AnimatorSet()
        val contentView = getContentView()
        // Slides on from the current offset by one full height. With a height of 800 and a drag
        // left at 150, translationY runs from 150 to 950.
        val translationAnimator =
            ObjectAnimator.ofFloat(
                contentView,
                "translationY",
                contentView.translationY,
                contentView.translationY + contentView.height
            )
        val alphaAnimator = ObjectAnimator.ofFloat(getMaskView(),
                                                  "alpha",
                                                  1.0F, 0.0F)
        // Fades the status bar tint from the mask color to transparent 0, pushing each frame's
        // ARGB value into adjustSystemStatusBar.
        val statusBarColorAnimator = ValueAnimator.ofArgb(WwUtil.getColor(ColorRes.statusBarMask), 0)
        statusBarColorAnimator.addUpdateListener { animation ->
            adjustSystemStatusBar(
                    null,
                    (animation.animatedValue as Int)
                )
        }
        // All three animators share 200 ms and an accelerating curve, so the content, mask and
        // status bar finish together.
        animatorSet.duration = LIST_DOWN_ANIM_DURATION.toLong()
        animatorSet.playTogether(translationAnimator,
                            alphaAnimator,
                                statusBarColorAnimator
        )
        animatorSet.interpolator = AccelerateInterpolator()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                isInAnimateDown = false
                // This is the override of finish, so the window exit still uses the popup
                // transition.
                finish()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
                isInAnimateDown = true
            }
        })
        animatorSet.start()
    }

    override fun onBackPressed() {
        // Back does not close the popup at once; it runs the same dismissal as a downward drag.
        animateDismiss()
    }

    abstract fun getContentView(): View
    abstract fun getMaskView(): View
    abstract fun getTouchView(): View

    // Dragging down moves the content view; releasing below the start dismisses, above it springs back.
    inner class DragTouchListener : View.OnTouchListener {
        private var downY: Int = 0

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // rawY is in screen coordinates, so the measured distance does not shift as
                    // the content moves under the finger.
                    downY = event.rawY.toInt()
                }

                MotionEvent.ACTION_MOVE -> {
                    val dragYDistance = event.rawY.toInt() - downY
                    // Only downward distance is applied. Dragging back above the start leaves the
                    // last downward offset in place.
                    if (dragYDistance > 0)
                    {
                    getContentView().translationY = dragYDistance.toFloat()
                    }
                }

                MotionEvent.ACTION_UP -> {
                    val dragUpDistance = event.rawY.toInt() - downY
                    Logger.log(TAG, "up dy:$dragUpDistance")
                    // A release exactly at the start point matches neither branch and leaves the
                    // content where it is.
                    when {
                        dragUpDistance > 0 -> {
                            animateDismiss()
                        }
                        dragUpDistance < 0 -> {
                            // Released above the start, so any offset left from earlier downward
                            // moves animates back to 0 over 200 ms.
                            val contentView = getContentView()
                            val animator = ObjectAnimator.ofFloat(contentView,
                                                        "translationY",
                                                        contentView.translationY,
                                                        0.0F
                            )
                            animator.interpolator = AccelerateInterpolator()
                            animator.duration = LIST_UP_ANIM_DURATION.toLong()
                            animator.start()
                        }
                    }
                }
            }

            // Consuming every event keeps the move and up events coming to this listener after the
            // down.
            return true
        }
    }

    private class PopupAnimationListener: Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?)
        {
        }

        override fun onAnimationEnd(animation: Animation?)
        {
        }

        override fun onAnimationStart(animation: Animation?)
        {
        }
    }
}
