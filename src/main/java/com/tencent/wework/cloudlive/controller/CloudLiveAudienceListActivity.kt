/*
 * Shows the live-stream audience list as a bottom panel that slides up from the screen bottom and
 * closes by sliding back down while its background fades out. initData reads the intent extras and
 * sets the window transition. initView then starts the slide-in, sends the close button, the
 * outside area, the back key and downward drags to animateClose, and installs the list fragment.
 * The fragment reports the audience count through onAudienceCountChanged, which rewrites the top
 * bar title. The isInAnimateDown flag stops a second close animation from starting while one is
 * running.
 */
package com.tencent.wework.cloudlive.controller

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.controller.swipeback.widget.SwipeBackAttribute
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.foundation.model.pb.GroupliveCgi

import unnamed.Logger2
import unnamed.AnimRes
import unnamed.ColorRes5
import unnamed.IdRes3
import unnamed.LayoutRes5
import unnamed.StringRes6
import unnamed.ItemHolder
import unnamed.FeatureSwitch2

@SwipeBackAttribute(1)
class CloudLiveAudienceListActivity : SuperActivity(), CloudLiveAudienceListFragment.AudienceCountListener {
    /**
     * Durations are in milliseconds; the up value also times the slide-in in slideInView.
     */
    private val LIST_UP_ANIM_DURATION = 200
    private val LIST_DOWN_ANIM_DURATION = 200
    private var mOnlineRsp: GroupliveCgi.GetLivingOnlineRsp? = null
    /**
     * Set when the close animator starts and cleared when it ends, so taps, back presses or drag
     * releases made while the panel is closing are ignored.
     */
    private var isInAnimateDown = false
    private var conversationId: Long = -1

    override fun onTPFEvent(lq: ItemHolder) {
        super.onTPFEvent(lq)
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)

        // If the extra is absent, mOnlineRsp stays null. If it is present, protobuf parseFrom
        // throws on bytes it cannot parse.
        val data = intent?.getByteArrayExtra(EXTRA_KEY_GROUP_LIVE_ONLINE_RSP)
        conversationId = intent?.getLongExtra(EXTRA_KEY_GROUP_CONVERSATION_ID, -1) ?: -1

        if (data != null) {
            mOnlineRsp = GroupliveCgi.GetLivingOnlineRsp.parseFrom(data)
        }

        // finish() applies the same transition pair, so opening and closing use matching window
        // animations.
        overridePendingTransition(AnimRes.fade_out_still, AnimRes.slide_bottom_no_fade)
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        // The layout is installed here directly instead of being returned to the caller.
        setContentView(LayoutRes5.cloud_live_audience_list_activity)
        return null
    }

    override fun initView() {

        adjustSystemStatusBar(true, findViewById<RelativeLayout>(IdRes3.background_layout),
                WwUtil.getColor(ColorRes5.common_gray_color_2), null)
        slideInView(findViewById<LinearLayout>(IdRes3.container), WwUtil.getScreenHeight().toFloat())

        findViewById<RelativeLayout>(IdRes3.drag_area).setOnTouchListener(DragTouchListener())
        findViewById<ImageView>(IdRes3.close_btn).setOnClickListener { animateClose() }
        findViewById<View>(IdRes3.outside_area).setOnClickListener { animateClose() }

        addAudienceFragment()
    }

    /**
     * The studio switch is checked first, then third-party or partner, and the plain string is the
     * fallback. If both switches are true, the studio text wins. The count is formatted into the
     * chosen string.
     */
    override fun onAudienceCountChanged(audienceCnt: Int) {
        Logger2.log(TAG, "onDataNumUpdate()", audienceCnt)
        if (FeatureSwitch2.isLiveStudio(true)) {
            findViewById<ConfigurableTextView>(IdRes3.top_bar_text).setText(WwUtil.getString(StringRes6.live_in_studio, audienceCnt))
        } else if (FeatureSwitch2.isThirdPartyApp(true)
                || FeatureSwitch2.isPartnerApp(true)) {
            findViewById<ConfigurableTextView>(IdRes3.top_bar_text).setText(WwUtil.getString(StringRes6.live_stat_text_3rd, audienceCnt))
        } else {
            findViewById<ConfigurableTextView>(IdRes3.top_bar_text).setText(WwUtil.getString(StringRes6.cloud_live_stat_text, audienceCnt))
        }
    }

    override fun onBackPressed() {
        animateClose()
    }

    /**
     * The panel moves down by its own height from its current translationY. After a drag to 120,
     * the animation runs from 120 to 120 plus the height, so a dragged panel continues downward
     * without jumping.
     */
    fun animateClose() {
        if (isInAnimateDown) return

        val tufAnim: AnimatorSet = AnimatorSet()
        val audienceListDownAnim = ObjectAnimator.ofFloat(
                findViewById<LinearLayout>(IdRes3.container), "translationY",
                findViewById<LinearLayout>(IdRes3.container).translationY,
                findViewById<LinearLayout>(IdRes3.container).translationY + findViewById<LinearLayout>(IdRes3.container).height)
        val backgroundUpAnim = ObjectAnimator.ofFloat(
                findViewById<RelativeLayout>(IdRes3.background_layout),
                "alpha",
                1f,
                0f)

        // The duration and interpolator are set on the set, so both child animators share 200 ms
        // and the accelerating curve.
        tufAnim.duration = LIST_DOWN_ANIM_DURATION.toLong()
        tufAnim.playTogether(audienceListDownAnim, backgroundUpAnim)
        tufAnim.interpolator = AccelerateInterpolator()

        tufAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                isInAnimateDown = false
                // finish() runs only after the slide-down completes, so the window transition
                // starts once the panel is already off screen.
                finish()
            }

            override fun onAnimationStart(animation: Animator) {
                isInAnimateDown = true
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })

        tufAnim.start()
    }

    // Dragging down moves the list; releasing below the start closes it, above snaps it back.
    inner class DragTouchListener : View.OnTouchListener {
        var touchStartY = 0

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Raw screen coordinates are used so the offset is not affected by the drag
                    // area moving under the finger.
                    touchStartY = event.rawY.toInt()
                }

                MotionEvent.ACTION_MOVE -> {
                    val dy = event.rawY.toInt() - touchStartY

                    // Upward moves are ignored, so the panel is never pulled above its resting
                    // place. After dragging down to 150 and back up to 80, the panel stays at the
                    // last positive offset it reached.
                    if (dy > 0) {
                        findViewById<LinearLayout>(IdRes3.container).translationY = dy.toFloat()
                    }
                }

                MotionEvent.ACTION_UP -> {

                    val dy = event.rawY.toInt() - touchStartY
                    Logger2.log(TAG, "up dy:" + dy)

                    // A release exactly at the start point (dy == 0, a plain tap) matches neither
                    // branch and leaves the panel where it is.
                    when {
                        dy > 0 -> animateClose()
                        dy < 0 -> {
                            // This animator starts from the panel's current offset and animates it
                            // back to zero.
                            val audienceListUpAnim = ObjectAnimator.ofFloat(
                                    this@CloudLiveAudienceListActivity.findViewById<LinearLayout>(IdRes3.container), "translationY",
                                    this@CloudLiveAudienceListActivity.findViewById<LinearLayout>(IdRes3.container).translationY,
                                    0f)
                            audienceListUpAnim.interpolator = AccelerateInterpolator()
                            audienceListUpAnim.duration = LIST_UP_ANIM_DURATION.toLong()
                            audienceListUpAnim.start()
                        }
                    }
                }
            }
            // Returning true consumes the whole gesture, so the drag area receives the MOVE and UP
            // events that follow DOWN.
            return true
        }

    }

    /**
     * The view slides from top pixels down to 20 dp and fades in. A view Animation only changes
     * how the view is drawn, not its translationY property, so the drag and close animators still
     * start from the real property value.
     */
    fun slideInView(view: View?, top: Float) {
        view?.let { view->
            val translateAnim = TranslateAnimation(
                    TranslateAnimation.ABSOLUTE, 0.0f,
                    TranslateAnimation.ABSOLUTE, 0.0f,
                    TranslateAnimation.ABSOLUTE, top,
                    TranslateAnimation.ABSOLUTE, WwUtil.dip2px(20f).toFloat())

            val alphaAnim = AlphaAnimation(0f, 1f)
            // true makes the child animations share this set's interpolator.
            val tufAnim = AnimationSet(true)
            tufAnim.addAnimation(translateAnim)
            tufAnim.addAnimation(alphaAnim)

            tufAnim.interpolator = DecelerateInterpolator()
            tufAnim.duration = LIST_UP_ANIM_DURATION.toLong()
            tufAnim.isFillEnabled = true

            tufAnim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })

            // When the view argument is null, nothing runs.
            view.startAnimation(tufAnim)

        }
    }

    fun addAudienceFragment() {
        val m = supportFragmentManager
        val t = m.beginTransaction()
        val f = CloudLiveAudienceListFragment()
        // replace swaps out any fragment already in the container, so running this again, such as
        // after recreation, does not stack copies. commit is asynchronous.
        t.replace(IdRes3.fragment_container, f)
        t.commit()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(AnimRes.fade_out_still, AnimRes.slide_bottom_no_fade)
    }

    companion object {
        const val TAG = "CloudLiveAudienceListActivity"
        private const val EXTRA_KEY_GROUP_LIVE_ONLINE_RSP = "extra_key_group_live_online_rsp"
        private const val EXTRA_KEY_GROUP_CONVERSATION_ID = "extra_key_group_conversation_id"

        @JvmStatic
        fun newIntent(context: Context?): Intent {
            return Intent(context, CloudLiveAudienceListActivity::class.java)
        }
    }

}
