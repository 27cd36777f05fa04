/*
 * Bottom-anchored dialog that wraps whatever content is set in an InterceptTouchFrameLayout,
 * slides and fades it in on show and out on dismiss, and lets the user drag it down to close. Each
 * setContentView overload fills mContentView and installs the drag listener, so one must run
 * before show or dismiss. During a gesture the wrapper asks the listener to intercept; after a
 * downward move past 50 px, while dragCondition allows it, the listener follows the finger and on
 * release either dismisses or snaps back. Window removal waits for the exit animation to end.
 */
package com.tencent.qqmail.utilities.ui

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation

import androidx.appcompat.app.AppCompatDialog

import com.tencent.qqmail.utilities.log.QMLog

import unnamed.Styles
import unnamed.StyleIds
import unnamed.DisplayUtil2
import unnamed.isViewVisible

class InfoDetailBottomDialog : AppCompatDialog {
    //关联view
    private lateinit var mContentView: View

    //动画时长
    private val animationDuration = 200
    /**
     * Set when the exit animation starts and cleared when it ends; dismiss returns early while it
     * is true, so repeated dismiss calls don't restart the slide-out. animateIn never sets it.
     */
    private var animating: Boolean = false

    /**
     * Read once on each ACTION_DOWN; when null or returning false, that whole gesture cannot drag
     * the dialog.
     */
    var dragCondition: (() -> Boolean)? = null

    constructor(activity: Activity) : this(activity, StyleIds.bottomDialogTheme)

    constructor(activity: Activity, style: Int) : super(activity, style)


    /**
     * Closes the window at once, bypassing the animated dismiss override; used only after the exit
     * animation has run.
     */
    private fun dismissInternal() {
        super.dismiss()
    }

    private fun setupTouchListener(view: InterceptTouchFrameLayout) {

        view.setOnInterceptTouchEventListener(object : InterceptTouchFrameLayout.OnInterceptTouchEventListener {
            // Per-gesture state, reset on ACTION_DOWN: the touch start Y, the largest downward
            // distance seen, and the content view's Y to restore if the drag is abandoned.
            private var downY = 0f
            private var dragDistance = 0f
            private var startTranslationY = 0f
            private var needDrag = false


            // Decides whether the wrapper steals the gesture from its children; returning true
            // routes the remaining events to onTouchEvent2.
            override fun onInterceptTouchEvent2(view: InterceptTouchFrameLayout, event: MotionEvent, disallowIntercept: Boolean): Boolean {
                var consume = false
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downY = event.y
                        dragDistance = 0f
                        startTranslationY = mContentView.y
                        needDrag = dragCondition?.invoke() ?: false
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // take over the gesture once it has been dragged down far enough
                        if (needDrag && event.y > downY) {
                            dragDistance = event.y - downY
                            // Example: downY=100 and event.y=160 gives 60, so the gesture is
                            // taken; at event.y=140 it is 40 and children keep it.
                            consume = dragDistance > 50
                        }
                    }
                }
                QMLog.logInfo("ReadMailInfoDetailBottomDialog",
                        "onInterceptTouchEvent: " + event.y + " " + event.action + " downY=" + downY + " disallowIntercept = " + disallowIntercept + " needDrag = " + needDrag +" consume = $consume")
                return consume
            }

            // Gets events after interception, or when no child handled the down. Returns true for
            // moves and dismissing releases so the gesture stays with the wrapper.
            override fun onTouchEvent2(view: InterceptTouchFrameLayout, event: MotionEvent): Boolean {
                QMLog.logInfo("ReadMailInfoDetailBottomDialog",
                        "onTouchEvent: " + event.y + " " + event.action + " downY=" + downY + " mContentView.y=" + mContentView.y + " needDrag = " + needDrag)

                when (event.action) {
                    MotionEvent.ACTION_MOVE -> {
                        val dragDistance = event.y - downY
                        // The distance only grows, so moving the finger back up leaves the view at
                        // its lowest point rather than following upward.
                        if (needDrag && event.y > downY && dragDistance > this.dragDistance) {
                            this.dragDistance = dragDistance
                            // Example: startTranslationY 0 and a 80 px drag put the content's top
                            // at y=80.
                            mContentView.y = startTranslationY + this.dragDistance
                        }
                        return true
                    }
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        // Uses the stored maximum, not the release point: dragging 80 px and
                        // sliding back to 20 px still dismisses.
                        if (this.dragDistance > 50) {
                            dismiss()
                        } else {
                            mContentView.y = startTranslationY
                            // Returning false lets the wrapper fall back to FrameLayout's own
                            // touch handling.
                            return false
                        }
                        return true
                    }
                }
                return true
            }
        })
    }

    /**
     * Every close, including a drag release or an outside-touch cancel, goes through here to get
     * the exit animation.
     */
    override fun dismiss() {
        if (animating) return
        animateOut()
    }

    private fun animateOut() {
        if (mContentView == null) {
            return
        }
        // An invisible view has nothing to animate, so the window closes immediately.
        if (!isViewVisible(mContentView)) {
            super.dismiss()
            return
        }
        // Moves the view from its place down by its own full height while the alpha fades to zero.
        val toBottom = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f)
        val animeAlpha = AlphaAnimation(1f, 0f)
        val set = AnimationSet(true)
        set.addAnimation(toBottom)
        set.addAnimation(animeAlpha)
        set.interpolator = DecelerateInterpolator()
        set.duration = animationDuration.toLong()
        // Keeps the view at the end state, moved down and transparent, until the window is
        // removed, so it doesn't flash back first.
        set.fillAfter = true
        set.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                animating = false
                // Posted so removal runs after this animation callback returns; the attached check
                // skips it if the view has already left the window.
                mContentView.post {
                    try {
                        if (mContentView.isAttachedToWindow) {
                            dismissInternal()
                        }
                    } catch (e: Exception) {
                        QMLog.logWithLevel(Log.WARN, "QMBottomDialog", "dismiss error", e)
                    }
                }
            }

            override fun onAnimationStart(animation: Animation) {
                animating = true
            }

        })
        mContentView.startAnimation(set)
    }


    /**
     * Mirror of animateOut: starts one full own height below and fully transparent, then rises and
     * fades in. It has no listener and does not touch animating.
     */
    private fun animateIn() {
        if (mContentView == null) {
            return
        }
        val toBottom = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f)
        val animeAlpha = AlphaAnimation(0f, 1f)
        val set = AnimationSet(true)
        set.addAnimation(toBottom)
        set.addAnimation(animeAlpha)
        set.interpolator = DecelerateInterpolator()
        set.duration = animationDuration.toLong()
        set.fillAfter = true
        mContentView.startAnimation(set)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds 10 dp of padding above the content inside the window.
        window!!.decorView.setPadding(0, DisplayUtil2.dpToPx(10), 0, 0)
        // Full width, content height, pinned to the bottom; the edited attributes are assigned
        // back so the window applies them.
        window!!.attributes.apply {
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.BOTTOM or Gravity.CENTER
            width = WindowManager.LayoutParams.MATCH_PARENT
        }.also {
            window!!.attributes = it
        }

        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        setCanceledOnTouchOutside(true)

    }

    /**
     * Inflates against the wrapper so the layout's XML params resolve, but attaches it explicitly
     * with match-width, wrap-height.
     */
    override fun setContentView(layoutResID: Int) {
        val v = InterceptTouchFrameLayout(context)
        mContentView = LayoutInflater.from(context).inflate(layoutResID, v, false)
        v.addView(mContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        super.setContentView(v)
        setupTouchListener(v)
    }

    /**
     * Requires a prior setContentView, since animateIn uses mContentView.
     */
    override fun show() {
        super.show()
        animateIn()
    }

    override fun setContentView(view: View) {
        val v = InterceptTouchFrameLayout(context)
        v.addView(view)
        mContentView = view
        // The wrapper gets a copy of the view's own layout params while the view is added with
        // FrameLayout defaults.
        v.layoutParams = ViewGroup.LayoutParams(view.layoutParams)
        super.setContentView(v)
        setupTouchListener(v)
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        val v = InterceptTouchFrameLayout(context)
        // The caller's params size the wrapper inside the window; the content itself is forced to
        // match width and wrap height.
        v.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mContentView = view
        super.setContentView(v, params)
        setupTouchListener(v)
    }
}
