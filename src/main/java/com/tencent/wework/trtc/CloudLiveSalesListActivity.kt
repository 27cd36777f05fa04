/*
 * Shows a bottom-sheet style page that hosts CloudLiveSalesListFragment for a Param passed in the
 * launching Intent. initData decodes the Param. initView then slides the container up from below
 * the screen with a small bounce, wires the title, close button, outside area and drag listener,
 * and attaches the fragment. Every way out (close button, outside tap, back key, downward drag)
 * goes through animateOut, which slides the container down, fades the root and finishes the
 * activity when that animation ends. The isInAnimateDown flag is the one piece of shared state,
 * and it stops a second exit animation from starting.
 */
package com.tencent.wework.trtc

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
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

import com.tencent.wework.cloudlive.controller.CloudLiveSalesListFragment
import com.tencent.wework.common.controller.AbsIntentParam
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.foundation.model.pb.GroupliveCgi

import unnamed.ColorRes
import unnamed.IdRes
import unnamed.LayoutRes
import unnamed.Logger2
import unnamed.ParcelHelper
import unnamed.StringRes
import unnamed.visible

class CloudLiveSalesListActivity : SuperActivity() {
    companion object {

        private const val EXTRA_KEY_DATA = "extra_key_data"

        /**
         * 浅色模式
         */
        const val COLOR_MODE_LIGHT = 0

        /**
         * 深色模式
         */
        const val COLOR_MODE_DARK = 1

        @JvmStatic
        fun newIntent(context: Context?, param: Param): Intent {
            val intent = Intent(context, CloudLiveSalesListActivity::class.java)
            intent.putExtra(EXTRA_KEY_DATA, param)
            return intent
        }
    }

    /**
     * list out 动画运行时间
     */
    private val LIST_UP_ANIM_DURATION: Int = 200

    /**
     * list down 动画运行时间
     */
    private val LIST_DOWN_ANIM_DURATION: Int = 200

    /**
     * 列表down动画标记
     */
    private var isInAnimateDown = false

    /**
     * Set in initData and read by initView, getTitleText and addListFragment, so nothing may touch
     * it before initData runs.
     */
    lateinit var mParam: Param

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        // A missing extra falls back to a default Param, whose data is an empty
        // LivingSalesInfoInfo and not null, so the title stays visible in that case.
        mParam = (intent.getParcelableExtra<Param>(EXTRA_KEY_DATA))?: Param()
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(LayoutRes.activity_cloud_live_sales_list)
        return null
    }

    override fun initView() {
        adjustSystemStatusBar(true, findViewById<RelativeLayout>(IdRes.root_layout), WwUtil.getColor(ColorRes.status_bar_bg), null)
        // Starts the entrance one full screen height below the container's place, so the panel
        // enters from off screen.
        animateSlideIn(findViewById<LinearLayout>(IdRes.container), WwUtil.getScreenHeight().toFloat())
        findViewById<LinearLayout>(IdRes.content_layout).setOnTouchListener(DragTouchListener())
        findViewById<ConfigurableTextView>(IdRes.top_bar_text).text = getTitleText()
        // The title is hidden only when mParam.data is null.
        findViewById<ConfigurableTextView>(IdRes.top_bar_text).visible(mParam.data != null)
        findViewById<ImageView>(IdRes.close_btn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) = animateOut()
        })

        findViewById<View>(IdRes.outside_area).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                animateOut()
            }
        })

        // Runs last, after mParam is set, because the fragment is built from it.
        addListFragment()
    }

    /**
     * slides in
     */
    fun animateSlideIn(v: View?, fromY: Float) {
        // A null view gives no animation and no bounce, since the bounce is started from this
        // set's end listener.
        v?.let {
            // The translation ends 20dp below the rest position, and UpAnimationListener then
            // closes that 20dp gap to make the bounce. For example, on a 2000px tall screen the
            // panel travels from 2000px down to 20dp.
            val translateAnimation = TranslateAnimation(
                Animation.ABSOLUTE, 0.toFloat(),
                Animation.ABSOLUTE, 0.toFloat(),
                Animation.ABSOLUTE, fromY,
                Animation.ABSOLUTE, WwUtil.dip2px(20f).toFloat()
            )
            val alphaAnimation = AlphaAnimation(0f, 1f)
            // Passing true makes the set's decelerate interpolator drive both children, so the
            // slide and the fade share one curve over 200 ms.
            val animation = AnimationSet(true)
            animation.addAnimation(translateAnimation)
            animation.addAnimation(alphaAnimation)
            animation.interpolator = DecelerateInterpolator()
            animation.duration = LIST_UP_ANIM_DURATION.toLong()
            animation.isFillEnabled = true
            animation.setAnimationListener(UpAnimationListener())
            it.startAnimation(animation)
        }
    }

    inner class UpAnimationListener : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {
        }

        override fun onAnimationEnd(animation: Animation?) {
            // 处理bounce
            val animatedYAnim = ObjectAnimator.ofFloat(findViewById<LinearLayout>(IdRes.container), "translationY", WwUtil.dip2px(20f).toFloat(), 0f)
            animatedYAnim.interpolator = AccelerateInterpolator()
            animatedYAnim.duration = LIST_UP_ANIM_DURATION.toLong()
            animatedYAnim.start()
        }

        override fun onAnimationStart(animation: Animation?) {
        }
    }

    /**
     * The back key animates out instead of finishing at once; finish comes from the exit
     * animation's end callback.
     */
    override fun onBackPressed() {
        animateOut()
    }

    fun addListFragment() {
        val ft1 = supportFragmentManager.beginTransaction()
        val sfl1 = CloudLiveSalesListFragment(mParam)
        // Uses replace rather than add, so a second call swaps the fragment in fragment_container
        // instead of stacking another one.
        ft1.replace(IdRes.fragment_container, sfl1)
        ft1.commit()
    }


    /**
     * 退出动画结束后关闭页面
     */
    private fun animateOut() {
        // Ignores repeated taps, back presses or drags while an exit is running, so each exit
        // animation leads to one finish.
        if (isInAnimateDown) {
            return
        }
        val animSet1 = AnimatorSet()
        // Moves the container down by one container height from its current translationY, so a
        // panel that was already dragged continues from where the finger left it. With height 800
        // and translationY 150, it goes from 150 to 950.
        val animTYAlong = ObjectAnimator.ofFloat(
            findViewById<LinearLayout>(IdRes.container),
            "translationY",
            findViewById<LinearLayout>(IdRes.container).translationY,
            findViewById<LinearLayout>(IdRes.container).translationY + findViewById<LinearLayout>(IdRes.container).height.toFloat()
        )
        // Fades the whole root layout, not just the panel, in step with the slide.
        val animShadow = ObjectAnimator.ofFloat(
            findViewById<RelativeLayout>(IdRes.root_layout),
            "alpha",
            1f,
            0f
        )
        animSet1.duration = LIST_DOWN_ANIM_DURATION.toLong()
        animSet1.playTogether(animTYAlong, animShadow)
        animSet1.interpolator = AccelerateInterpolator()
        animSet1.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                isInAnimateDown = false
                finish()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
                // The flag is raised when the set starts and cleared only at its end, just before
                // finish.
                isInAnimateDown = true
            }
        })
        animSet1.start()
    }

    fun getTitleText(): String {
        return when {
            // infoType 1 selects the pay title; any other value, or null data, selects the wxapp
            // title.
            mParam.data?.infoType == 1 -> {
                WwUtil.getString(StringRes.live_sales_list_title_pay)
            }
            else -> {
                WwUtil.getString(StringRes.live_sales_list_title_wxapp)
            }
        }
    }

    inner class DragTouchListener : View.OnTouchListener {
        /**
         * Raw screen Y of the finger at ACTION_DOWN, used as the zero point for the drag.
         */
        var touchStartY: Int = 0
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // rawY is measured on the screen, not in the view, so moving the container
                    // does not shift this reference point.
                    touchStartY = event.rawY.toInt()
                }
                MotionEvent.ACTION_MOVE -> {
                    val dy = event.rawY.toInt() - touchStartY
                    // Only downward offsets move the panel; an upward drag leaves it where it is,
                    // so it never rises above its rest position.
                    if (dy > 0) {
                        this@CloudLiveSalesListActivity.findViewById<LinearLayout>(IdRes.container).translationY = dy.toFloat()
                    }
                }
                MotionEvent.ACTION_UP -> {
                    val dy = event.rawY.toInt() - touchStartY
                    Logger2.log("CloudLiveAudienceListActivity", "up dy:$dy")
                    // Any downward release, even by 1px, dismisses the page. A net upward release
                    // (for example down 100 then up to -30) eases the panel back to 0 from
                    // wherever the last downward MOVE left it. A dy of 0 does nothing.
                    if (dy > 0) {
                        animateOut()
                    }else if (dy < 0){
                        // 处理bounce
                        val animatedYAnim = ObjectAnimator.ofFloat(this@CloudLiveSalesListActivity.findViewById<LinearLayout>(IdRes.container),
                            "translationY",
                            this@CloudLiveSalesListActivity.findViewById<LinearLayout>(IdRes.container).translationY,
                            0f)
                        animatedYAnim.interpolator = AccelerateInterpolator()
                        animatedYAnim.duration = LIST_UP_ANIM_DURATION.toLong()
                        animatedYAnim.start()
                    }
                }
            }
            // Consumes every event so this view keeps receiving MOVE and UP for the whole gesture.
            return true
        }
    }


    /**
     * Carries the sales info and live-room state into the page and its fragment; userType takes
     * the USER_TYPE constants and defaults to anchor.
     */
    class Param() : AbsIntentParam() {
        companion object CREATOR : Parcelable.Creator<Param> {
            const val USER_TYPE_AUDIENCE = 1  //观众角色
            const val USER_TYPE_ANCHOR = 0    //主播角色

            override fun createFromParcel(parcel: Parcel): Param {
                return Param(parcel)
            }

            override fun newArray(size: Int): Array<Param?> {
                return arrayOfNulls(size)
            }
        }

        var data: GroupliveCgi.LivingSalesInfoInfo? = GroupliveCgi.LivingSalesInfoInfo()

        var userType = USER_TYPE_ANCHOR  // 默认主播角色

        var pushCommodityId: Long = 0  //当前正在直播的商品

        var livingId: Long = 0        //当前直播间id

        var livingProgress: Boolean = false //当前直播间状态

        constructor(parcel: Parcel) : this() {
            // Fields are read in exactly the order writeToParcel writes them; changing one side
            // without the other shifts every later value.
            data = ParcelHelper.readMessage(parcel, GroupliveCgi.LivingSalesInfoInfo::class.java)
            userType = parcel.readInt()
            pushCommodityId = parcel.readLong()
            livingId = parcel.readLong()
            // The boolean is stored as an int; only 1 reads as true.
            livingProgress = parcel.readInt() == 1
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // data goes through ParcelHelper as a message and is read back by readMessage in the
            // parcel constructor.
            ParcelHelper.writeMessage(parcel, data)
            parcel.writeInt(userType)
            parcel.writeLong(pushCommodityId)
            parcel.writeLong(livingId)
            parcel.writeInt(if (livingProgress) 1 else 0)
        }
    }
}
