/*
 * Base screen that sets orientation, theme, status bar and navigation bar look, and ties the
 * lifetime of background work to its own. onCreate fixes orientation and theme before the
 * framework creates the screen, then calls adjustSystemStatusBar, which reads the overridable
 * hooks (isFullScreen, isStatusBarLightColor, getTopBarBackgroundColor) and ends in
 * doAdjustNavigationBar. The navigation bar styling depends on an integer read from corp system
 * info. Rx tasks added through the add helpers are kept in two groups that onDestroy disposes
 * together.
 */
package com.tencent.qqmail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.BadParcelableException
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import com.tencent.qqmail.activity.compose.ComposeMailActivity
import com.tencent.qqmail.model.mail.QMSettingManager
import com.tencent.qqmail.search.viewholder.SearchItemType
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.wework.common.utils.WwUtil
import rx.Subscription
import rx.subscriptions.CompositeSubscription
import unnamed.ActivityApiCompat
import unnamed.ActivityStack
import unnamed.ApiAccountProvider
import unnamed.AppColors
import unnamed.CorpInfoService
import unnamed.DarkModeFlags
import io.reactivex.disposables.Disposable
import unnamed.DisposableTaskGroup
import unnamed.ErrorLogger
import unnamed.OrientationPolicy
import unnamed.ShakeDetector
import unnamed.StatusBarImmersion
import unnamed.ThemeChangeNotifier
import unnamed.ThreadUtil2

@SuppressLint("Registered")
open class BaseActivity : AppCompatActivity() {

    /**
     * Set only in onDestroy; isDestroyed falls back to it where the platform call is unavailable.
     */
    private var mDestroyed = false

    /**
     * 是否忽略statusBar，即是否透明statusBar
     */
    private var mIgnoreStatusBar: Boolean? = null

    /**
     * 是否启用顶部浅色
     */
    private var mIsStatusBarLightColor = false

    // 状态栏颜色
    private var mStatusBarColor: Int = getTopBarBackgroundColor()

    // 黑名单
    private val blackList = mutableListOf<Class<*>>(ComposeMailActivity::class.java)

    /**
     * RxJava 2 disposables, all disposed in onDestroy.
     */
    private val mDisposableTasks: DisposableTaskGroup = DisposableTaskGroup()

    /**
     * RxJava 1 subscriptions, all unsubscribed in onDestroy.
     */
    private val mUnsubscribeTasks: CompositeSubscription = CompositeSubscription()

    open fun goToMore(itemType: SearchItemType) {}

    /** This screen, in the two forms its subclasses read it. */
    fun getActivity(): Activity = this

    val activity: Activity
        @JvmName("activity") get() = this

    /** Runs the task at once on the main thread, else posts it there. */
    fun runOnMainThread(task: Runnable) = ThreadUtil2.runOnMainThread(task)

    fun runOnMainThread(task: Runnable, delayMillis: Long) = ThreadUtil2.runOnMainThreadDelayed(task, delayMillis)

    /** Hides the soft keyboard of the focused view, if one is shown. */
    fun hideKeyBoard() = WwUtil.hideSoftInputCompat(this)

    /** The theme this screen takes before its views are made; 0 keeps the manifest's. */
    open val themeId: Int
        get() = 0

    /**
     * When true, adjustSystemStatusBar skips all status bar work and only styles the navigation
     * bar.
     */
    open fun isFullScreen(): Boolean {
        return false
    }

    /**
     * Hook read by adjustSystemStatusBar to decide on dark status bar icons or the fallback color.
     */
    open fun isStatusBarLightColor(): Boolean {
        return false
    }

    /**
     * Default status bar color; adjustSystemStatusBar and immerse both read it.
     */
    open fun getTopBarBackgroundColor(): Int {
        return WwUtil.getColor(AppColors.topBarBackground)
    }

    open fun immerse() {
        StatusBarImmersion.immerse(this, getTopBarBackgroundColor())
    }

    /**
     * 添加Disposable任务, 任务会在onDestroy自动判断取消。
     */
    fun addDisposableTask(task: Disposable) {
        mDisposableTasks.add(task)
    }

    /**
     * Receiver form of addDisposableTask, for calls such as `disposable.addToDisposeTasks()`
     * inside a subclass.
     */
    fun Disposable.addToDisposeTasks() {
        mDisposableTasks.add(this)
    }

    /** addDisposableTask, by the name the mail pages call with the task as argument. */
    @JvmName("addToDisposeTasksOf")
    fun addToDisposeTasks(task: Disposable) = addDisposableTask(task)

    /**
     * Receiver form of addUnsubscribeTask; the subscription is unsubscribed in onDestroy.
     */
    fun Subscription.addToUnsubscribeTask() {
        mUnsubscribeTasks.add(this)
    }

    fun addUnsubscribeTask(task: Subscription) {
        mUnsubscribeTasks.add(task)
    }

    /** The top bar's back button: closes the screen; a screen may override it. */
    open fun onButtonBackClick() {
        finish()
    }

    /**
     * The screen is removed from ActivityStack after the framework finish, so the stack stays in
     * step with closed screens.
     */
    override fun finish() {
        super.finish()
        ActivityStack.getInstance().remove(this)
    }

    /**
     * A null isLightColor leaves the icon flag as is; a null color returns before the bar color is
     * set. Every failure is logged, never thrown.
     */
    fun adjustNavigationBar(color: Int?, isLightColor: Boolean?) {

        var tempColor = color
        var tempLightColor = isLightColor
        try {
            // 导航栏适配深色模式
            if (WwUtil.getSdkInt() > Build.VERSION_CODES.N_MR1) {
                if (tempLightColor != null) {
                    try {
                        // 改变图标的颜色
                        val decorView = window.decorView
                        var uiVisibility = decorView.systemUiVisibility
                        val lightNavigationBar = WwUtil.hasFlag(uiVisibility, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
                        // The flag is written only when it differs: if it is set and isLightColor
                        // is false, it is cleared.
                        if (tempLightColor && !lightNavigationBar) {
                            uiVisibility = uiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                        } else if (!tempLightColor && lightNavigationBar) {
                            uiVisibility = uiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
                        }
                        window.decorView.systemUiVisibility = uiVisibility
                    } catch (e: Exception) {
                    }
                }
            }

            // 改变导航栏的色值
            if (tempColor == null) {
                return
            }
            window.navigationBarColor = tempColor
        } catch (e: Throwable) {
            ErrorLogger.error(TAG, "adjustNavigationBar", e)
        }
    }

    /**
     * 设置系统顶部状态栏
     */
    @SuppressLint("NewApi")
    open fun adjustSystemStatusBar(ignoreStatusBar: Boolean?, rootView: View?): Boolean {

        // Full-screen pages have no status bar to style, so they return false and only style the
        // navigation bar.
        if (isFullScreen()) {
            doAdjustNavigationBar()
            return false
        }
        var isNightMode = false
        mIgnoreStatusBar = ignoreStatusBar
        mStatusBarColor = getTopBarBackgroundColor()
        mIsStatusBarLightColor = isStatusBarLightColor()

        // With ignoreStatusBar null, as onCreate passes it, no layout flags change and only colors
        // are applied below.
        if (mIgnoreStatusBar != null) {
            if (mIgnoreStatusBar!!) {
                if (adjustSystemStatusBarInCompatibleMode()) {
                    window.setFlags(256, 256 or 65536)
                } else {
                    window.decorView.systemUiVisibility = ((if (mIsStatusBarLightColor) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0)
                            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                }
                if (rootView != null) {
                    rootView.fitsSystemWindows = true
                }
                // Returns true only on this path, where ignoreStatusBar is true.
                isNightMode = true
            } else {
                if (adjustSystemStatusBarInCompatibleMode()) {
                    window.clearFlags(256)
                    window.clearFlags(65536)
                }
            }
        }

        // 设置顶部状态栏颜色
        val userInterfaceStyle = window.decorView.systemUiVisibility
        if (isStatusBarLightColor()) {
            // Dark status bar icons need API 23; from 21 to 22 a fallback bar color is used
            // instead so light-colored pages still show readable icons.
            if (WwUtil.getSdkInt() >= Build.VERSION_CODES.M) {
                // 黑色字体
                val lightStatusBarTextColor = WwUtil.hasFlag(userInterfaceStyle,
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                if (isStatusBarLightColor() && !lightStatusBarTextColor) {
                    window.decorView.systemUiVisibility = userInterfaceStyle or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    // 如果不为黑色字体，清除Flag
                    if (!isStatusBarLightColor() && lightStatusBarTextColor) {
                        window.decorView.systemUiVisibility = userInterfaceStyle and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                    }
                }
            } else {
                if (WwUtil.getSdkInt() >= Build.VERSION_CODES.LOLLIPOP && isStatusBarLightColor()) {
                    mStatusBarColor = WwUtil.getColor(AppColors.lightStatusBarFallback)
                }
            }
        }

        // Below JELLY_BEAN the color is not set and window flags are used instead.
        if (!adjustSystemStatusBarInCompatibleMode()) {
            WwUtil.setStatusBarColor(window, mStatusBarColor)
        }
        doAdjustNavigationBar()
        return isNightMode
    }

    /**
     * Setting 0 picks light or default colors through isEnableAdjustNavigationBar, 2 forces the
     * default color, and any other value such as 1 leaves the bar untouched.
     */
    private fun doAdjustNavigationBar() {
        // 兼容处理导航栏颜色
        if (isSupportAdjustNavigationBar() == 0) {
            if (isEnableAdjustNavigationBar()) {
                adjustNavigationBar(WwUtil.getColor(AppColors.navigationBarLight), true)
            } else {
                adjustNavigationBar(WwUtil.getColor(AppColors.navigationBarDefault), false)
            }
        } else if (2 == isSupportAdjustNavigationBar()) {
            adjustNavigationBar(WwUtil.getColor(AppColors.navigationBarDefault), false)
        }
    }

    /**
     * 导航栏是否适配深色模式
     *
     * @return 后台配置的值，0 时启用适配
     */
    private fun isSupportAdjustNavigationBar(): Int {
        // Stays 0 below API 24 or with no profile, which enables the light navigation bar.
        var value = 0
        if (WwUtil.getSdkInt() >= Build.VERSION_CODES.N && ApiAccountProvider.get().isProfileExist) {
            try {
                value = CorpInfoService.get().GetSystemInfoIntValueByKey("android_nav_bar_white_style_disable")
                // On Android 7.x a separate key replaces the first unless the first is already 1.
                // Example: on API 25 the first key gives 0 and the second gives 1, so
                // doAdjustNavigationBar leaves the bar untouched.
                if (1 != value && WwUtil.getSdkInt() >= Build.VERSION_CODES.N &&
                        WwUtil.getSdkInt() <= Build.VERSION_CODES.N_MR1) {
                    value = CorpInfoService.get().GetSystemInfoIntValueByKey("android_7x_nav_bar_white_style_disable")
                }
            } catch (ignored: Exception) {
            }
        }
        return value
    }

    /**
     * 是否启用了导航栏适配
     */
    open fun isEnableAdjustNavigationBar(): Boolean {
        // Default follows the corp setting; subclasses may override it to turn the light
        // navigation bar off.
        return isSupportAdjustNavigationBar() == 0
    }

    /**
     * 是否兼容模式
     */
    open fun adjustSystemStatusBarInCompatibleMode(): Boolean {
        // Compatible mode uses window flags instead of systemUiVisibility and status bar color.
        return WwUtil.getSdkInt() < Build.VERSION_CODES.JELLY_BEAN
    }

    /**
     * Maps the user's theme choice to an AppCompat night mode. The checks run in order: custom
     * webview dark, dark mode off, non-dark theme, dark, follow system.
     */
    private fun setTheme() {
        // True when bit 0x20 of the configuration's uiMode is set.
        val systemInDarkMode = (resources.configuration.uiMode and 0x20) == 32
        var appInDarkMode = false
        if (QMSettingManager.sharedInstance().theme == QMSettingManager.DARK_THEME_CUSTOM_WEBVIEW) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            appInDarkMode = true
        } else if (!DarkModeFlags.enabled && !QMSettingManager.sharedInstance().isEnableDarkMode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        } else if (QMSettingManager.sharedInstance().theme != QMSettingManager.DARK_THEME
                && QMSettingManager.sharedInstance().theme != QMSettingManager.FORLLOW_SYS_THEME) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        } else if (QMSettingManager.sharedInstance().theme == QMSettingManager.DARK_THEME) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            appInDarkMode = true
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            appInDarkMode = systemInDarkMode
        }
        // 系统与应用的深色模式不一致时，刷新布局缓存并通知
        if (systemInDarkMode != appInDarkMode) {
            QMLog.log(4, TAG, "systemInDarkMode " + systemInDarkMode + ", appInDarkMode " + appInDarkMode)
            resources.flushLayoutCache()
            ThemeChangeNotifier.onDarkModeChanged(appInDarkMode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The class test is exact, so subclasses of a listed screen still get OrientationPolicy.
        if (!blackList.contains(this::class.java)) {
            OrientationPolicy.apply(this)
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // The theme must be set before super.onCreate so views inflated later use it.
        if (themeId != 0) {
            setTheme(themeId)
        }
        // Null is passed on purpose, so the framework restores no saved state such as fragments.
        super.onCreate(null)
        adjustSystemStatusBar(null, null)
        // Runs last, so a bad intent can still finish an already created screen.
        checkReceivedExtras(intent.extras)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
    }

    /**
     * If the platform call throws, the error is logged, the screen is finished and false is
     * returned.
     */
    override fun moveTaskToBack(nonRoot: Boolean): Boolean {
        return try {
            super.moveTaskToBack(nonRoot)
        } catch (e: Exception) {
            QMLog.logException(5, TAG, "moveTaskToBack failed", e)
            finish()
            false
        }
    }

    /**
     * Activity onDestroy()的时候，会在此集中分离Disposable任务。
     */
    override fun onDestroy() {
        super.onDestroy()
        mDestroyed = true
        QMLog.log(4, TAG, "onDestroy: " + javaClass.name + ", disposableTasks: " + mDisposableTasks.hasTasks() + "，unsubscribeTasks: " + mUnsubscribeTasks.hasSubscriptions())
        // Runs after super.onDestroy; tasks added after this point are not tracked here.
        mDisposableTasks.dispose()
        mUnsubscribeTasks.unsubscribe()
        //清除抖一抖所有记录
        ShakeDetector.clearShakeRecords()
    }

    /**
     * Uses the platform value where ActivityApiCompat reports it, else the flag set in onDestroy.
     */
    override fun isDestroyed(): Boolean {
        return if (ActivityApiCompat.hasIsDestroyed()) {
            super.isDestroyed()
        } else mDestroyed
    }

    /*
     * 为状态栏添加 SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
     */
    open fun setLightStatusBarTextColor() {
        try {
            if (WwUtil.getSdkInt() >= Build.VERSION_CODES.O) {
                try {
                    val decorView = window.decorView
                    val uiOptions = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    window.decorView.systemUiVisibility = uiOptions
                } catch (e: Exception) {
                }

            }
        } catch (throwable: Throwable) {
            QMLog.logException(5, TAG, "setLightStatusBarTextColor", throwable)
        }

    }

    /**
     * Clears the light flag on API 26 and up so status bar icons turn light; errors are logged.
     */
    open fun setDarkStatusBarTextColor() {
        try {
            if (WwUtil.getSdkInt() >= Build.VERSION_CODES.O) {
                try {
                    val decorView = window.decorView
                    var uiOptions = decorView.systemUiVisibility
                    uiOptions = uiOptions and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                    window.decorView.systemUiVisibility = uiOptions
                } catch (e: Exception) {
                }

            }
        } catch (throwable: Throwable) {
            QMLog.logException(5, TAG, "setLightStatusBarTextColor", throwable)
        }

    }

    /**
     * containsKey forces the bundle to unparcel. If a class cannot be read, the intent is swapped
     * for an empty one and the screen finishes.
     */
    private fun checkReceivedExtras(receivedExtras: Bundle?) {
        receivedExtras?.let {
            try {
                // 读取一次以检测无法反序列化的数据
                it.containsKey("check_invalid_class")
            } catch (exception: BadParcelableException) {
                exception.printStackTrace()
                QMLog.log(6, TAG, "invalid intent: " + exception.message)
                setIntent(Intent())
                finish()
            }
        }
    }

    /**
     * Matches the exact runtime class; subclasses of target do not count.
     */
    fun containFragment(target: Class<*>): Boolean {
        val fragmentManager = supportFragmentManager
        val fragments = fragmentManager.fragments
        if (fragments.size == 0) {
            return false
        }
        fragments.forEach {
            if (it.javaClass == target) {
                return true
            }
        }
        return false
    }

    /**
     * 得到当前可见的Fragment
     */
    fun getVisibleFragment(): Fragment? {
        val fragmentManager = supportFragmentManager
        val fragments = fragmentManager.fragments
        if (fragments.size == 0) {
            return null
        }
        // Takes the last entry in the fragment manager's list as the visible fragment; its
        // visibility is not checked.
        return fragments[fragments.size - 1]
    }

    companion object {
        /**
         * Log tag for every QMLog and ErrorLogger call here.
         */
        private const val TAG = "BaseActivity"
    }
}
