/*
 * Shows a page as a floating card: a rounded container over a dimmed window, with an optional top
 * bar, custom top bar and decoration inflated from stubs. initLayout inflates the layout and
 * stores rootView. initView then runs a fixed sequence: orientation check, window background and
 * dim, status bar, enter animation, over-scroll, custom top bar, container style, placeholder, and
 * the orientation callback. Subclasses shape the page through the open flag methods, which are
 * read again in finish, touch handling and over-scroll. Dragging far enough, tapping the top bar
 * icons or the placeholder, or touching outside when enabled all end in finish.
 */
package com.tencent.wework.common.controller

import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.tencent.wework.R
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BottomPopScrollView
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.CustomScrollView
import com.tencent.wework.uitest.RoundedLinearLayout

import unnamed.Anims
import unnamed.Colors
import unnamed.Drawables
import unnamed.Ids
import unnamed.Layouts
import unnamed.StringUtil
import unnamed.ViewUtil

/**
 * Subclasses must supply getDecorationLayoutId, whose layout is placed into the decoration stub
 * during initLayout.
 */
abstract class CommonFloatActivity : SuperActivity(), View.OnClickListener {
    companion object {
        const val TAG = "CommonFloatActivity"

        // 临界点距离
        val SCROLL_CRITICAL_POINT = WwUtil.dipToPx(100f)
    }

    /**
     * Content view inflated in initLayout; it stays null until then, and the top bar lookups and
     * margin calls go through it.
     */
    private var rootView: View? = null

    /**
     * Set by setTopBarStyle and stays null until that is called, so setTopBar can colour it only
     * because it calls setTopBarStyle first.
     */
    private var topBarLayout: View? = null
    /**
     * Inflated only when getCustomTopBarLayoutId returns a positive id.
     */
    private var customTopBarLayout: View? = null

    /**
     * Becomes true on the first loss of focus and stays true, so dimming is re-added only on later
     * returns of focus.
     */
    private var hasLostFocus = false
    /**
     * Last over-scroll translation seen by updateBackground, used to tell when the card has come
     * back to rest.
     */
    private var formerTranslationY = 0

    open fun isAnimationDisabled(): Boolean {
        return false
    }

    open fun isTransparentStyle(): Boolean {
        return false
    }

    open fun hasExitAnimation(): Boolean {
        return true
    }

    /**
     * 子类可根据需要重写此方法，返回值传给 adjustSystemStatusBar
     */
    open fun getStatusBarTint(): Boolean? {
        return null
    }

    open fun isTouchOutsideToFinish(): Boolean {
        return false
    }

    override fun isSwipeBackSupported(): Boolean {
        return false
    }

    open fun isOverScrollEnabled(): Boolean = true
    open fun isThemeEnabled(): Boolean = true
    abstract fun getDecorationLayoutId(): Int
    open fun getCustomTopBarLayoutId(): Int = 0
    open fun getCustomLayoutParams(): LinearLayout.LayoutParams =
        LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    /**
     * A click on the placeholder always finishes the page through onClick, but the placeholder is
     * made visible only in the transparent style.
     */
    fun initTransparentPlaceHolder() {
        findViewById<View>(Ids.transparentPlaceHolderView).setOnClickListener(this)
        if (isTransparentStyle()) {
            val decoration = findViewById<View>(Ids.transparentPlaceHolderView)
            decoration.visibility = View.VISIBLE
        }
    }

    fun updateScrollOrientation() {
        val scrollView = findViewById<View>(Ids.scrollView) as BottomPopScrollView
        val res = WwUtil.getResource()
        val config = res.configuration
        // Orientation 1 is Configuration.ORIENTATION_PORTRAIT; a null configuration reports false
        // to the hook.
        onScrollViewOrientationChanged(scrollView, config != null && config.orientation == 1)
    }

    fun initOverScroll() {
        val scrollView_id = Ids.scrollView
        findViewById<View>(scrollView_id).let {
            val scrollView = it as BottomPopScrollView
            scrollView.setViewOverScrollMode(isOverScrollEnabled())
            scrollView.setOverScrollListener(object : CustomScrollView.OverScrollListener {
                override fun onOverScroll(translation: Int, isScrollFinished: Boolean) {
                    // Any over-scroll hides the keyboard, even when scroll dismissal is off.
                    WwUtil.hideSoftInput(this@CommonFloatActivity)

                    // Dismissal needs a finished gesture past 100dp in either direction; at
                    // density 3 the threshold is 300px, so a released drag of -350px finishes the
                    // page while -200px only updates the background.
                    if (isScrollDismissEnabled() && isScrollFinished && Math.abs(translation) > SCROLL_CRITICAL_POINT) {
                        finish()
                    } else if (isScrollDismissEnabled()) {
                        updateBackground(translation)
                    }
                }
            })
        }
    }

    /**
     * Returning false leaves over-scroll with neither dismissal nor background changes.
     */
    open fun isScrollDismissEnabled(): Boolean {
        return true
    }

    /** setTopBar under the name the channel page uses (AttributionModifyChannelFloatActivity). */
    fun initTopBar(layoutType: Int, titleText: String, leftIcon: Int, rightOnClick: View.OnClickListener?, colorId: Int) =
        setTopBar(layoutType, titleText, leftIcon, rightOnClick, colorId)

    /** setTopBarStyle, then the colour of the bar's right text (ExternalDescFloatActivity). */
    fun setupTitleBar(layoutType: Int, titleText: String, leftIcon: Int, rightOnClick: View.OnClickListener?, textColor: Int) {
        setTopBarStyle(layoutType, titleText, leftIcon, rightOnClick)
        findViewById<ConfigurableTextView>(Ids.topBarRightText)?.setTextColor(textColor)
    }

    /** setTopBarStyle, then the bar's background colour. */
    fun setTopBar(layoutType: Int, titleText: String, leftIcon: Int, rightOnClick: View.OnClickListener?, bgColor: Int) {
        setTopBarStyle(layoutType, titleText, leftIcon, rightOnClick)
        topBarLayout?.setBackgroundColor(bgColor)
    }

    /**
     * 设置上导航条样式 若不需要设置或存在特殊自定义需求，可不调用此方法
     *
     * @param layoutType   目前提供样式 1-后退键+标题，2-后退键+标题+右侧图标，3-后退键+标题+右侧文字
     * @param titleText    标题文字
     * @param leftIcon     图标（样式1为左侧，样式2为右侧）
     * @param rightOnClick （图标/文字）点击响应事件
     * @param rightText    右侧文字
     * @param rightIcon    暂未使用
     */
    fun setTopBarStyle(layoutType: Int = 1, titleText: String = "", leftIcon: Int = 0, rightOnClick: View.OnClickListener? = null, rightText: String = "", rightIcon: Int? = null) {
        // The bar is looked up through rootView, so this must run after initLayout.
        topBarLayout = ViewUtil.findOrInflateWithLayout(rootView, Ids.topBarStub, Ids.topBarContainer, Layouts.commonFloatTopBar)
        val title = findViewById<TextView>(Ids.topBarTitle)
        if (title != null) {
            title.text = titleText
        }
        topBarLayout?.visibility = View.VISIBLE
        val back_id = Ids.topBarLeftIcon
        val titleLeftIcon = findViewById<ImageView>(back_id)
        // Both icons default to finishing the page via onClick; a non-null rightOnClick replaces
        // the listener only on the icon of the chosen type.
        titleLeftIcon?.setOnClickListener(this)
        val rightIconId = Ids.topBarRightIcon
        val titleRightIcon = findViewById<ImageView>(rightIconId)
        titleRightIcon?.setOnClickListener(this)
        // Type 1 applies leftIcon and rightOnClick to the back icon, type 2 to the right icon, and
        // type 3 uses the right text; any other type shows the bar with only the title set.
        when (layoutType) {
            1 -> {
                ViewUtil.setVisible(findViewById<ImageView>(back_id))
                if (leftIcon > 0) {
                    val iv = findViewById<ImageView>(back_id)
                    iv?.setImageResource(leftIcon)
                }
                if (rightOnClick != null) {
                    val iv = findViewById<ImageView>(back_id)
                    iv?.setOnClickListener(rightOnClick)
                }
            }
            2 -> {
                ViewUtil.setVisible(findViewById<ImageView>(rightIconId))
                if (leftIcon > 0) {
                    val iv = findViewById<ImageView>(rightIconId)
                    iv?.setImageResource(leftIcon)
                }
                if (rightOnClick != null) {
                    val iv = findViewById<ImageView>(rightIconId)
                    iv?.setOnClickListener(rightOnClick)
                }
            }
            3 -> {
                ViewUtil.setVisible(findViewById<ConfigurableTextView>(Ids.topBarRightText))
                // Blank rightText keeps whatever text the layout already holds.
                if (!StringUtil.isBlankString(rightText)) {
                    val rightTopBarText = findViewById<ConfigurableTextView>(Ids.topBarRightText)
                    rightTopBarText?.text = rightText
                }
                if (rightOnClick != null) {
                    val rightTopBarText = findViewById<ConfigurableTextView>(Ids.topBarRightText)
                    rightTopBarText?.setOnClickListener(rightOnClick)
                }
            }
            else -> {
            }
        }
    }

    /**
     * The float page's window style: the top bar of the given type (setTopBarStyle's; 1 is the
     * close icon with the title) and the card's background colour.
     */
    fun setupFloatWindow(closeActionType: Int, bgColor: Int) {
        // Only the type is passed, so the bar gets an empty title, no custom icon and no custom
        // listener.
        setTopBarStyle(closeActionType)
        findViewById<RoundedLinearLayout>(Ids.customLayoutContainer)?.setBackgroundColor(bgColor)
    }

    fun setFloatStyle(closeActionType: Int, backgroundColor: Int) = setupFloatWindow(closeActionType, backgroundColor)

    fun initWindow() {
        // The background is built from the style flags, so those must already give their final
        // values when initView runs.
        window.setBackgroundDrawable(getBackgroundDrawable())
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // 设置背景暗度
        window.setDimAmount(0.4f)
    }

    /**
     * Throws if the activity declares a portrait screen orientation.
     */
    fun checkScreenOrientation() {
        // Runs first in initView, so a portrait-locked subclass fails before any window setup.
        val activityInfo: ActivityInfo = this.packageManager.getActivityInfo(this.componentName, PackageManager.GET_META_DATA)
        when (activityInfo.screenOrientation) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT, ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT -> throw IllegalStateException("Only fullscreen activities can request orientation!" + "Please use behind instead of portrait!")
            else -> {
            }
        }
    }

    open fun clearWindowFlags() {
        // 清标记
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    open val customLayoutContainer: View
        get() = findViewById<RoundedLinearLayout>(Ids.customLayoutContainer)

    /**
     * Returns the status bar height, which initLayout uses as the top margin and
     * getBackgroundDrawable as a size.
     */
    open fun getScreenHeight(): Int {
        return WwUtil.getStatusBarHeight()
    }

    fun getBackgroundDrawable(): Drawable {
        // Transparent and touch-outside pages get no mask, so whatever lies behind the card shows
        // through the window.
        return if (isTransparentStyle() || isTouchOutsideToFinish()) {
            ColorDrawable(Color.TRANSPARENT)
        } else {
            val dh = getScreenHeight()
            // Under 100dp (e.g. 72px against 300px at density 3) the gradient resource is used;
            // otherwise a two-layer drawable paints the mask colour and puts the content colour
            // from gh down, e.g. 400px + 150px starts it 550px from the top.
            if (dh < WwUtil.dipToPx(100f)) {
                return WwUtil.getDrawable(Drawables.commonFloatGradientBg)
            }
            val gh = getScreenHeight() + WwUtil.dipToPx(50f)
            val top = GradientDrawable()
            top.setColor(WwUtil.getColor(Colors.floatMaskBackground))
            val bottom = GradientDrawable()
            bottom.setColor(WwUtil.getColor(Colors.floatContentBackground))
            val layerDrawable = LayerDrawable(arrayOf<Drawable>(top, bottom))
            layerDrawable.setLayerInset(1, 0, gh, 0, 0)
            layerDrawable
        }
    }

    override fun finish() {
        // With animation disabled, the default activity transition is left in place.
        if (isAnimationDisabled()) {
            super.finish()
            return
        }
        // Default path: window transitions stand in for the card's own view animation.
        if (hasExitAnimation()) {
            super.finish()
            overridePendingTransition(Anims.floatEnter,
                    Anims.floatExit)
            return
        }
        // Custom path: finish with no window transition once the card's exit animation is done.
        val finishProc = {
            super.finish()
            overridePendingTransition(0, 0)
        }
        val rootLayout = findViewById<RoundedLinearLayout>(Ids.customLayoutContainer)
        if (rootLayout != null) {
            val anim = rootLayout.animation
            // If the card's last animation has already ended, finish at once; a card with no
            // animation, or with one still running, goes on to play the exit animation.
            if (anim != null && anim.hasEnded()) {
                finishProc()
                return
            }
        }
        WwUtil.hideSoftInput(this)

        // Loads with a short animation.
        val disappearingAnim = android.view.animation.AnimationUtils.loadAnimation(this, Anims.floatExit)
        if (disappearingAnim != null) {
            disappearingAnim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }

                // The page finishes only here, so a second finish call while the animation runs
                // starts it over.
                override fun onAnimationEnd(animation: Animation?) {
                    finishProc()
                }
            })

            // 完成动画后，进入终止阶段
            val layoutContainer = findViewById<RoundedLinearLayout>(Ids.customLayoutContainer)
            layoutContainer?.startAnimation(disappearingAnim)
        }
    }

    /**
     * According the user's scrolling the window background to gain the visual effect.
     */
    fun updateBackground(translationY: Int) {
        // Only a move back to 0 from a lower value restores the mask, e.g. -40 then 0; every other
        // update, including 0 after 0, leaves the window transparent while the card is dragged.
        if (translationY > formerTranslationY && translationY == 0) {
            window.setBackgroundDrawable(getBackgroundDrawable())
        } else {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        formerTranslationY = translationY
    }

    open fun getLayoutId(): Int {
        return Layouts.commonFloatActivity
    }

    override fun initLayout(inflater: LayoutInflater?): View {
        applyTheme()
        val contentView = inflater?.inflate(getLayoutId(), null)
        if (contentView != null) {
            rootView = contentView
            ViewUtil.hasView(contentView, Ids.decorationStub, Ids.decorationContainer, getDecorationLayoutId())
            // Drops the default opening transition; playEnterAnimation later sets the one the
            // flags ask for.
            overridePendingTransition(0, 0)
            setContentView(rootView)
            // Offsets the content by the status bar height; setPageFullScreenStyle later sets this
            // margin to 0.
            ViewUtil.setMargins(rootView, -1, getScreenHeight(), -1, -1)
            return contentView
        }
        // Without an inflater an empty view is returned and rootView stays null.
        return View(this)
    }

    override fun initView() {
        super.initView()
        // The order matters: the orientation check throws before any window setup, and the styling
        // steps need the layout set in initLayout.
        checkScreenOrientation()
        initWindow()
        adjustSystemStatusBar(true, rootView, 0, getStatusBarTint())
        setIgnoreStatusBar(Ids.scrollView)
        playEnterAnimation()
        initOverScroll()
        initCustomTopBar()
        initLayoutStyle()
        initTransparentPlaceHolder()
        updateScrollOrientation()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Clicks on any other view are ignored; overriding subclasses should call super to
            // keep these views closing the page.
            Ids.topBarLeftIcon, Ids.topBarRightIcon, Ids.transparentPlaceHolderView -> finish()
        }
    }

    open fun onScrollViewOrientationChanged(scrollView: BottomPopScrollView?, isPortrait: Boolean) {}

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateScrollOrientation()
    }

    override fun onPause() {
        super.onPause()
        // Dimming is dropped while paused, and onWindowFocusChanged puts it back when focus
        // returns.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Activity touch events are those that no view consumed, such as touches outside the card,
        // and any one of them finishes the page here.
        if (isTouchOutsideToFinish()) {
            finish()
            return true
        }
        return super.onTouchEvent(event)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (!hasFocus) {
            hasLostFocus = true
        }
        if (hasLostFocus && hasFocus) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    fun playEnterAnimation() {
        if (isAnimationDisabled()) {
            return
        }
        // Mirrors finish: window transitions when hasExitAnimation is true, otherwise the card's
        // own view animation.
        if (hasExitAnimation()) {
            overridePendingTransition(Anims.floatEnter, Anims.floatExit)
        } else {
            // 载入短时动画
            val anim = android.view.animation.AnimationUtils.loadAnimation(this, Anims.floatEnter)
            if (anim != null) {
                val layoutContainer = findViewById<RoundedLinearLayout>(Ids.customLayoutContainer)
                layoutContainer?.startAnimation(anim)
            }
        }
    }

    open fun applyDefaultBackground() {
        val layoutContainer = findViewById<RoundedLinearLayout>(Ids.customLayoutContainer)
        layoutContainer.setBackgroundColor(WwUtil.getColor(Colors.floatCardBackground))
    }

    open fun setLayoutBackgroundColor(bg: RoundedLinearLayout?) {
        if (bg != null) {
            bg.setBackgroundColor(WwUtil.getColor(Colors.floatContainerBackground))
        }
    }

    open fun setLayoutCorners(bg: RoundedLinearLayout?) {
        if (bg != null) {
            // Rounds the first two corners by 10dp and leaves the other two square.
            bg.setCorners(WwUtil.dipToPx(10f).toFloat(), WwUtil.dipToPx(10f).toFloat(), 0f, 0f)
        }
    }

    fun initCustomTopBar() {
        // Zero or a negative id skips the custom bar and leaves customTopBarLayout null.
        if (getCustomTopBarLayoutId() <= 0) {
            return
        }
        customTopBarLayout = ViewUtil.findOrInflateWithLayout(rootView, Ids.customTopBarStub, Ids.customTopBarContainer, getCustomTopBarLayoutId())
    }

    /**
     * The hooks run in this order, so in the transparent style updateLayoutParams replaces the
     * container's params after colouring and corners.
     */
    fun initLayoutStyle() {
        val bg = findViewById<RoundedLinearLayout>(Ids.customLayoutContainer)
        setLayoutBackgroundColor(bg)
        setLayoutCorners(bg)
        updateLayoutParams()
        initExtraViews()
    }

    open fun initExtraViews() {}
    fun updateLayoutParams() {
        // Only the transparent style swaps in getCustomLayoutParams, which gives full width and
        // wrapped height by default.
        if (isTransparentStyle()) {
            val lp = getCustomLayoutParams()
            val container = findViewById<RoundedLinearLayout>(Ids.customLayoutContainer)
            container.layoutParams = lp
        }
    }

    fun applyTheme() {
        // Read before inflation, so an override cannot rely on any views.
        if (isThemeEnabled()) {
            setTheme(R.style.commonFloatTheme)
        }
    }

    open fun setPageFullScreenStyle(bgColor: Int = WwUtil.getColor(Colors.floatFullScreenBackground)) {
        val layoutContainer = findViewById<RoundedLinearLayout>(Ids.customLayoutContainer)
        // Clears the background before colouring, then drops the top margin and pads the container
        // by the status bar height, so the colour reaches the screen top while the content stays
        // below the bar.
        layoutContainer.background = null
        val backgroundView = findViewById<RoundedLinearLayout>(Ids.customLayoutContainer)
        if (backgroundView != null) {
            backgroundView.setBackgroundColor(bgColor)
        }
        ViewUtil.setMargins(rootView, -1, 0, -1, -1)

        val rootLayout = findViewById<RoundedLinearLayout>(Ids.customLayoutContainer)
        ViewUtil.setPaddingIfChanged(rootLayout, -1, WwUtil.getStatusBarHeight(), -1, -1)
    }
}
