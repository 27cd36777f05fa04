/*
 * Builds a sign-in countdown overlay laid over an activity's content: a full-screen RelativeLayout
 * root holds one inflated content panel. Callers construct it, call setupContent to inflate and
 * bind the panel, then call show to add the root to the activity's android.R.id.content container.
 * dismiss removes the root again, and a tap on the backdrop outside the panel also dismisses.
 * While it is showing, updateCountdown drives the label and ring progress, bindTeacherInfo fills
 * the name and avatar, and showSignInResult switches the panel to its success animations or its
 * failure styling. The lateinit view fields exist only after setupContent, so the other panel
 * methods need it to run first.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.RelativeLayout.LayoutParams
import com.tencent.wework.audience.views.SignInCheckView
import com.tencent.wework.audience.views.SignInRoundProgressBar
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.foundation.model.pb.Common

/**
 * Holds the activity only to reach its window's content container and to load animations; every
 * lateinit view field below is assigned in setupContent.
 */
class AudienceSignWindow(private val activity: Activity) {

    /**
     * Backdrop that show adds to the content container and dismiss removes; it receives taps that
     * fall outside the panel.
     */
    private val rootLayout: RelativeLayout = RelativeLayout(activity)
    /**
     * Log tag passed to Logger2 in bindTeacherInfo.
     */
    private val tag = "AudienceSignWindow"

    /**
     * The inflated content panel; setLayoutType and applyToChild read it, so calling them before
     * setupContent throws UninitializedPropertyAccessException.
     */
    private lateinit var childView: ViewGroup

    /**
     * Target of the slide-and-shrink animation in animateSlideOut.
     */
    private lateinit var signInContainer: RelativeLayout

    private lateinit var leftTimeTxt:ConfigurableTextView
    private lateinit var signInBtn: ConfigurableTextView
    private lateinit var progressBar: SignInRoundProgressBar
    private lateinit var teacherNameTxt:ConfigurableTextView
    private lateinit var teacherAvatar: PhotoImageView
    private lateinit var signInDescTxt:ConfigurableTextView
    private lateinit var signInOverTxt:ConfigurableTextView
    private lateinit var signInBtnContainer: LinearLayout
    private lateinit var signInCheckView: SignInCheckView
    private lateinit var teacherInfoLayout: LinearLayout


    /**
     * 默认布局样式1
     */
    private var layoutType = 1

    /**
     * Duration in milliseconds shared by both success AnimationSets and the alpha fades in
     * showSignInResult.
     */
    private var animationDuration = 300L

    /**
     * Fired when the sign-in button container is tapped; the window passes itself so the handler
     * can react on it, for example by calling showSignInResult or dismiss.
     */
    interface SignInClickListener{
        fun onSignIn(signWindow: AudienceSignWindow)
    }

    /**
     * Setting any click listener makes a view clickable, so the panel consumes taps inside it and
     * they never reach the root's dismiss listener.
     */
    object NoOpClickListener : View.OnClickListener {

        override fun onClick(v: View?) {

        }
    }


    init {
        // Colors the backdrop and makes it take clicks and focus before the dismiss-on-tap
        // listener is wired.
        rootLayout.setBackgroundColor(WwUtil.getColor(ColorRes5.signWindowBackground))
        setInteractive(true)
        rootLayout.setOnClickListener { dismiss() }

        // The enter animation is only assigned, not started, so it runs once the root is drawn
        // after show adds it.
        rootLayout.animation = AnimationUtils.loadAnimation(activity, AnimRes.signWindowIn)
    }

    /**
     * 初始化View样式，也可直接在这里绑定数据
     */
    fun setupContent(leftTime:Long,
                     defaultTime:Long,
                     signInClickListener: SignInClickListener?):AudienceSignWindow{

        // A null parent means the XML root's own layout params are dropped; createLayoutParams
        // supplies them when the panel is attached.
        val contentView = LayoutInflater.from(WwUtil.appContext).inflate(LayoutRes5.signWindowContent, null)
        leftTimeTxt = contentView.findViewById<ConfigurableTextView>(IdRes3.leftTimeTxt)
        signInBtn = contentView.findViewById(IdRes3.signInBtn)
        progressBar = contentView.findViewById(IdRes3.progressBar)
        teacherAvatar = contentView.findViewById(IdRes3.avatar)
        teacherNameTxt = contentView.findViewById(IdRes3.teacherNameTxt)
        signInBtnContainer = contentView.findViewById(IdRes3.signInBtnContainer)
        teacherInfoLayout = contentView.findViewById(IdRes3.teacherInfoLayout)
        signInDescTxt = contentView.findViewById(IdRes3.signInDescTxt)
        signInOverTxt = contentView.findViewById(IdRes3.signInOverTxt)
        signInCheckView = contentView.findViewById(IdRes3.signInCheckView)
        signInContainer = contentView.findViewById(IdRes3.signInContainer)

        //签到点击事件回调
        signInBtnContainer.setOnClickListener {
            // A null listener leaves taps on the container doing nothing.
            signInClickListener?.onSignIn(this)
        }

        // Chooses one of two description strings depending on the FeatureSwitch2 check.
        if (FeatureSwitch2.isEnabled(false)) {
            signInDescTxt.setText(WwUtil.getString(StringRes6.signInDescFeatureOn))
        } else {
            signInDescTxt.setText(WwUtil.getString(StringRes6.signInDescDefault))
        }
        // The ring's max is the full countdown length, and updateCountdown derives elapsed
        // progress from it, so it must be set first; defaultTime 60 with leftTime 45 gives
        // progress 15.
        progressBar.setMax(defaultTime.toInt())// 默认时间
        updateCountdown(leftTime)// 设置倒计时时间
        // 添加view
        attachChildView(contentView as ViewGroup)
        // Returns this so construction can chain, as in setupContent(...).show().
        return this

    }

    /**
     * Moves the sign-in container up 120 dp while shrinking it to 80% around its center, then
     * starts the check view's animation when it ends.
     */
    fun animateSlideOut() {
        // true makes both child animations share the set's DecelerateInterpolator.
        val animationSet = AnimationSet(true)

        // 滑动动画
        val translateAnimation = TranslateAnimation(0f, 0f, 0f, -WwUtil.dpToPx(120f).toFloat())

        // 缩放动画
        val scaleAnimation = ScaleAnimation(
            1.0f, 0.8f,  // x轴缩放比例
            1.0f, 0.8f,  // y轴缩放比例
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )

        // 添加动画
        animationSet.addAnimation(translateAnimation)
        animationSet.addAnimation(scaleAnimation)
        animationSet.setInterpolator(DecelerateInterpolator())
        animationSet.setDuration(animationDuration)
        // Fill-after holds the container at its raised, shrunk end state instead of snapping back;
        // its real layout position does not change.
        animationSet.setFillEnabled(true)
        animationSet.setFillAfter(true)

        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }
            override fun onAnimationEnd(animation: Animation?) {
                // animateFadeOut's end listener also calls this, so after a success both sets
                // start the check view's animation.
                signInCheckView.startAnimation()
            }
            override fun onAnimationRepeat(animation: Animation?) {
            }

        })

        signInContainer.startAnimation(animationSet)
    }

    /**
     * Fades signInOverTxt from fully transparent to opaque while raising it 100 dp, holding the
     * end state afterwards.
     */
    fun animateFadeOut() {
        val animationSet = AnimationSet(true)

        // 滑动动画
        val translateAnimation = TranslateAnimation(0f, 0f, 0f, -WwUtil.dpToPx(100f).toFloat())

        // 透明度动画
        val alphaAnimation = AlphaAnimation(0.0f, 1.0f)

        // 添加动画
        animationSet.addAnimation(translateAnimation)
        animationSet.addAnimation(alphaAnimation)
        animationSet.setInterpolator(DecelerateInterpolator())
        animationSet.setDuration(animationDuration)
        animationSet.setFillEnabled(true)
        animationSet.setFillAfter(true)

        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }
            override fun onAnimationEnd(animation: Animation?) {
                signInCheckView.startAnimation()
            }
            override fun onAnimationRepeat(animation: Animation?) {
            }

        })

        signInOverTxt.startAnimation(animationSet)
    }

    fun dismiss(): AudienceSignWindow {
        // Assigns the exit animation and removes the root within the same call.
        rootLayout.animation = AnimationUtils.loadAnimation(activity, AnimRes.signWindowOut)
        val window: Window = activity.window
        // 直接获取decorView
        val decorView: View = window.decorView
        // The same android.R.id.content container that show adds the root to.
        val contentView = decorView.findViewById<ViewGroup>(android.R.id.content)
        contentView.removeView(rootLayout)
        return this
    }

    fun applyToChild(){
        // Hands the content panel to ViewGroupHelper.process.
        processChildView(childView)
    }

    private fun processChildView(group: ViewGroup) {
        ViewGroupHelper.process(group)
    }

    /**
     * Type 1 gives a full-width panel with the larger minimum height; any other value gives a
     * fixed signWindowWidth panel with the smaller one. Both are pinned to the root's bottom and
     * centered horizontally, and the view's minimumHeight is set as a side effect.
     */
    private fun createLayoutParams(view: View, layoutType: Int): LayoutParams {
        val layoutParams: LayoutParams
        if (layoutType == 1) {
            view.minimumHeight = WwUtil.getDimensionPixelSize(DimenRes.signWindowMinHeightLarge)
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        } else {
            view.minimumHeight = WwUtil.getDimensionPixelSize(DimenRes.signWindowMinHeight)
            layoutParams = LayoutParams(
                WwUtil.getDimensionPixelSize(DimenRes.signWindowWidth),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // RelativeLayout treats any nonzero subject of these parent rules as true, so the view's
        // id acts as the flag; an id of 0 would leave the rules off.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, view.id)
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, view.id)

        return layoutParams
    }

    /**
     * @param on If true，rootLayout can get click and focus.
     */
    fun setInteractive(on: Boolean): AudienceSignWindow {
        // With false, touches on the backdrop reach the views beneath it and the dismiss-on-tap
        // listener no longer fires.
        rootLayout.isClickable = on
        rootLayout.isFocusable = on
        return this
    }

    /**
     * 更新签到剩余倒计时，包括进度条
     */
    @SuppressLint("SetTextI18n")
    fun updateCountdown(leftTime: Long){
        // Formats leftTime into the label with the signInLeftTime string.
        leftTimeTxt.setText(WwUtil.getFormattedString(StringRes6.signInLeftTime,leftTime))
        // 进度条最大的进度 - 剩余时间 = 已过去的时间
        progressBar.setProgress((progressBar.max - leftTime).toInt())
    }

    /**
     * 绑定老师信息
     */
    fun bindTeacherInfo(teacherInfo: Common.UserInfo?) {
        // Null info leaves the current name and avatar unchanged; a null name or icon url field
        // passes null to its view.
        if (teacherInfo != null) {
            Logger2.log(tag, "setTeacherInfo",teacherInfo.name?.toUtf8StringAlt())
            teacherNameTxt.setText(teacherInfo.name?.toUtf8StringAlt())
            teacherAvatar.setContact(teacherInfo.iconurl?.toUtf8StringAlt())
        }
    }

    /**
     * 绑定子布局，但不显示弹窗
     * Only attach float view, not displayer.
     */
    private fun addChildToWindow(child: View) {
        // Attaches the panel with params for the current layoutType; the window itself only
        // appears once show runs.
        rootLayout.addView(child, createLayoutParams(child, layoutType))
    }

    /**
     * 绑定子布局，但不显示弹窗
     */
    private fun attachChildView(child: ViewGroup): AudienceSignWindow {
        // Stored so setLayoutType and applyToChild can reach the panel later.
        childView = child
        child.setOnClickListener(NoOpClickListener)
        addChildToWindow(child)
        return this
    }

    /**
     * 真正显示弹窗
     */
    fun show(): AudienceSignWindow {
        // Adds the root on top of the activity's content; calling it while the root already has a
        // parent throws IllegalStateException.
        val content =
            activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
        content.addView(rootLayout)
        return this
    }

    /**
     * 签到结果
     */
    fun showSignInResult(isSuccess: Boolean){
        // Success hides the ring, button text and countdown, reveals the over text and check view,
        // fades teacher info and description to zero alpha, then runs both success animations at
        // once.
        if(isSuccess){
            progressBar.visibility = View.GONE
            signInBtn.visibility = View.GONE
            leftTimeTxt.visibility = View.GONE
            signInOverTxt.visibility = View.VISIBLE
            signInCheckView.visibility = View.VISIBLE

            teacherInfoLayout
                .animate()
                ?.setDuration(animationDuration)
                ?.alpha(0f)
                ?.start()

            signInDescTxt
                .animate()
                ?.setDuration(animationDuration)
                ?.alpha(0f)
                ?.start()

            animateSlideOut()
            animateFadeOut()

        }else{
            // Failure fills the ring, hides the countdown and ring, and switches the button
            // container to the failed background and text.
            progressBar.setProgress(progressBar.max)
            leftTimeTxt.visibility = View.GONE
            progressBar.visibility = View.GONE
            signInBtnContainer.background = WwUtil.getDrawable(DrawableRes5.signInBtnFailedBg)
            signInBtn.text = WwUtil.getString(StringRes6.signInFailed)
        }
    }


    //设置不同的布局
    fun setLayoutType(type: Int) {

        // Rebuilds params for the new type and replaces the panel's; type 2 switches from full
        // width to the fixed signWindowWidth.
        layoutType = type
        childView.layoutParams = createLayoutParams(childView, type)
    }


}
