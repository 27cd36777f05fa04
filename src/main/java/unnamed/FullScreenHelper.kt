/*
 * Lays an activity's content out under the status and navigation bars on API levels up to Q. It
 * does this with window layout flags, margins on a root view sized to the system bar heights, and
 * a decorView background bitmap that paints colored bands where the bars sit. attrsByActivity
 * keeps each activity's settings. Configuration changes, multi-window changes and system-setting
 * observers read them back to rerun adjustContentView. The call path is enableFullScreen, then
 * enableFullScreenOnRoot, then setupFullScreen, then adjustContentView. That in turn calls
 * hasNavigationBar, applyMargins and postDrawBackground. An activity's entry is removed and its
 * observer unregistered when that activity is destroyed.
 */
package unnamed

import android.app.Activity
import android.content.res.Configuration
import android.database.ContentObserver
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import com.tencent.qqmail.QMBaseActivity
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.wemeet.sdk.util.EmptyActivityLifecycleCallbacks
import kotlin.jvm.JvmStatic

object FullScreenHelper {

    // 记录每个Activity的全屏配置，窗口或系统设置变化时据此重新调整布局
    private val attrsByActivity = HashMap<Activity, FullScreenAttr>()

    /**
     * 是否是淡颜色，用于确定沉浸状态栏和图标的深浅色
     * @param colorInt 颜色值
     * @return true 淡颜色，使用深色图标，false 深颜色，使用浅色图标
     */
    @RequiresApi(Build.VERSION_CODES.N)
    @JvmStatic
    fun isLightColor(colorInt: Int): Boolean {
        // The threshold is relative luminance 0.5: white (1.0) counts as light and black (0.0) as
        // dark.
        return Color.luminance(colorInt) >= 0.5f
    }

    /**
     * 启用全屏，不设置布局
     * @param activity QMBaseActivity
     */
    @JvmStatic
    fun enableFullScreen(activity: QMBaseActivity) {
        // The value -1 fails the layoutId > 0 check, so the current content view is kept.
        enableFullScreenOnRoot(activity, -1)
    }

    /**
     * 启用全屏，并设置Activity布局
     * @param activity QMBaseActivity
     * @param layoutId Activity布局id
     */
    @JvmStatic
    fun enableFullScreenOnRoot(activity: QMBaseActivity, layoutId: Int) {
        // Always keeps the status bar and uses IdRes12.fullScreenRoot as the root. That view's
        // layoutParams must be FrameLayout.LayoutParams, or the casts below throw.
        setupFullScreen(activity, layoutId, IdRes12.fullScreenRoot, true, activity.resources.getColor(ColorRes18.statusBarBackground))
    }

    private fun adjustContentView(activity: QMBaseActivity, rootId: Int, keepStatusBar: Boolean, statusBarColor: Int) {
        val hasNavigationBar = hasNavigationBar(activity)
        val isInMultiWindowMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            activity.isInMultiWindowMode
        } else false
        QMLog.log(
            Log.INFO, "FullScreenHelper",
            "adjustContentView, " +
                    "activity: $activity, " +
                    "keepStatusBar: $keepStatusBar, " +
                    "hasNavigationBar: $hasNavigationBar, " +
                    "isInMultiWindowMode: $isInMultiWindowMode, " +
                    "statusBarColor: $statusBarColor"
        )

        // In multi-window mode both margins are zeroed and the method returns without redrawing,
        // so the existing decorView background stays.
        if (isInMultiWindowMode) {
            activity.findViewById<View>(rootId).apply {
                val lp = layoutParams as FrameLayout.LayoutParams
                lp.topMargin = 0
                lp.bottomMargin = 0
            }
            return
        }

        // Margins must be set before the post, because the posted run reads topMargin and
        // bottomMargin as the band heights.
        applyMargins(activity, rootId, keepStatusBar, hasNavigationBar)

        postDrawBackground(activity, rootId, keepStatusBar, hasNavigationBar, statusBarColor)
    }

    // 等待decorView完成布局后，再设置系统栏图标样式并绘制状态栏和导航栏背景
    private fun postDrawBackground(activity: Activity, rootId: Int, keepStatusBar: Boolean, hasNavigationBar: Boolean, statusBarColor: Int) {
        val decorView = activity.window.decorView
        val rootView = activity.findViewById<View>(rootId)
        val lp = rootView.layoutParams as FrameLayout.LayoutParams

        // The runnable reposts itself until the decorView has a nonzero size. It stops reposting
        // once the activity is destroyed.
        decorView.post(object : Runnable {
            override fun run() {
                if (decorView.width == 0 || decorView.height == 0) {
                    if (!activity.isDestroyed) {
                        decorView.post(this)
                    }
                    return
                }

                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                }

                // Below Lollipop the navigation band reuses the status bar color; otherwise it
                // uses the window's current navigation bar color.
                var navigationBarColor = statusBarColor
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    navigationBarColor = activity.window.navigationBarColor
                }

                // Starts empty and ORs in light-bar flags. If it stays 0, the decorView's existing
                // flags are left unchanged; otherwise this value replaces them all.
                var systemUiVisibility = 0

                if (keepStatusBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val isLight = isLightColor(statusBarColor)
                    systemUiVisibility = if (isLight) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0
                    QMLog.log(
                        Log.INFO, "FullScreenHelper",
                        "statusBarColor, 0x" + Integer.toHexString(statusBarColor) + ", isLight: " + isLight
                    )
                }
                // The light navigation bar flag needs API O; isLightColor itself needs N.
                if (hasNavigationBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val isLight = isLightColor(navigationBarColor)
                    if (isLight) {
                        systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                    }
                    QMLog.log(
                        Log.INFO, "FullScreenHelper",
                        "navigationBarColor, 0x" + Integer.toHexString(navigationBarColor) + ", isLight: " + isLight
                    )
                }
                if (systemUiVisibility != 0) {
                    decorView.systemUiVisibility = systemUiVisibility
                }

                // The bitmap covers the whole decor, for example 1080x2340 at 4 bytes per pixel,
                // or about 10 MB. Pixels outside the painted bands stay transparent.
                val background = Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(background)
                val paint = Paint()
                if (keepStatusBar) {    // 指定: 保持状态栏
                    QMLog.log(
                        Log.INFO, "FullScreenHelper",
                        "draw statusBar background, height: " + lp.topMargin + ", color: 0x" + Integer.toHexString(statusBarColor)
                    )
                    paint.color = statusBarColor
                    // The band height equals topMargin; a 72 px margin paints rows 0 to 72.
                    canvas.drawRect(Rect(0, 0, decorView.width, lp.topMargin), paint)
                }
                if (hasNavigationBar) {
                    QMLog.log(
                        Log.INFO, "FullScreenHelper",
                        "draw navigationBar background, height: " + lp.bottomMargin + ", color: 0x" + Integer.toHexString(navigationBarColor)
                    )
                    paint.color = navigationBarColor
                    // With height 2340 and bottomMargin 126, the band spans y from 2214 to 2340.
                    canvas.drawRect(Rect(0, decorView.height-lp.bottomMargin, decorView.width, decorView.height), paint)
                }

                decorView.background = BitmapDrawable(activity.resources, background)
            }
        })
    }

    // 根据各厂商的系统设置判断导航栏是否显示，并监听对应设置的变化
    private fun hasNavigationBar(activity: QMBaseActivity): Boolean {
        // Every branch below first registers a setting observer and then reads the setting. A
        // missing MIUI value defaults to 0, and a null EMUI or Samsung value also counts as
        // showing the bar.
        if (!NavigationBarUtil.hasNavigationBar(activity)) {
            return false
        }

        // On Smartisan at API N or higher, the bar is reported as absent without registering an
        // observer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && BrandUtil.isSmartisan()) {
            QMLog.log(Log.INFO, "FullScreenHelper", "Smartisan no navigationBar")
            return false
        }

        if (BrandUtil.isMiui()) {
            registerSettingObserver(activity, "force_fsg_nav_bar")
            val hide = Settings.Global.getInt(activity.contentResolver,
                "force_fsg_nav_bar", 0)
            QMLog.log(Log.INFO, "FullScreenHelper", "force_fsg_nav_bar: $hide")
            return hide == 0
        }

        if ((BrandUtil.getEmuiMajorVersion() == 2
                || BrandUtil.getEmuiMajorVersion() >= 9)
        ) {
            registerSettingObserver(activity, "navigationbar_is_min")
            val hide = Settings.Global.getString(activity.contentResolver,
                "navigationbar_is_min")
            QMLog.log(Log.INFO, "FullScreenHelper", "navigationbar_is_min: $hide")
            return hide == null || hide == "0"
        }

        if (BrandUtil.isSamsung() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerSettingObserver(activity, "navigationbar_hide_bar_enabled")
            val hide = Settings.Global.getString(activity.contentResolver,
                "navigationbar_hide_bar_enabled")
            QMLog.log(Log.INFO, "FullScreenHelper", "navigationbar_hide_bar_enabled: $hide")
            return hide == null || hide == "0"
        }

        // Other brands that passed the base check are treated as having a navigation bar.
        return true
    }

    /**
     * @param activity activity
     * @param rootId 顶层元素id
     * @param keepStatusBar 是否保留状态栏
     * @param hasNavigationBar 是否有导航栏
     */
    private fun applyMargins(activity: QMBaseActivity, rootId: Int, keepStatusBar: Boolean, hasNavigationBar: Boolean) {
        // The top margin is only ever set here, never reset. With keepStatusBar false it keeps its
        // previous value, while the bottom margin is reset to 0 when there is no bar.
        if (keepStatusBar) {
            setTopMarginByStatusBar(activity, rootId)
        }

        if (hasNavigationBar) {
            setBottomMarginByNavBar(activity, rootId)
        } else {
            (activity.findViewById<View>(rootId).layoutParams as FrameLayout.LayoutParams).bottomMargin = 0
        }
    }

    private fun registerSettingObserver(activity: QMBaseActivity, hideKey: String) {
        // onChange reruns adjustContentView with the stored settings. That reaches
        // hasNavigationBar again, which registers a fresh observer in place of this one.
        val observer = object : ContentObserver(Handler()) {
            override fun onChange(selfChange: Boolean) {
                attrsByActivity[activity]?.let {
                    adjustContentView(activity, it.rootId, it.keepStatusBar, it.statusBarColor)
                }
            }
        }
        // Unregistering the previous observer keeps at most one stored observer per activity.
        attrsByActivity[activity]?.observer?.let { activity.contentResolver.unregisterContentObserver(it) }
        // The new observer is stored only if the activity already has an entry, which
        // setupFullScreen creates before its first adjustContentView call.
        attrsByActivity[activity]?.observer = observer
        activity.contentResolver.registerContentObserver(
            Uri.parse("content://settings/global/$hideKey"),
            false, observer)
    }

    /**
     * 启用全屏
     * @param activity QMBaseActivity
     * @param layoutId 界面的布局id
     * @param rootId 控件顶层布局id
     * @param keepStatusBar 是否保留状态栏
     */
    private fun setupFullScreen(activity: QMBaseActivity, layoutId: Int, rootId: Int, keepStatusBar: Boolean, statusBarColor: Int) {
        if (layoutId > 0) {
            activity.setContentView(layoutId)
        }

        // Above Q only the layout is set; no flags, margins, entry or listeners are added.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            return
        }

        // 强制全屏
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        // The observer from an earlier call for the same activity is carried over so it can still
        // be unregistered.
        attrsByActivity[activity] = FullScreenAttr(rootId, keepStatusBar, statusBarColor, attrsByActivity[activity]?.observer)
        // Each call registers its own callback, which ignores other activities and unregisters
        // itself on this activity's destroy.
        activity.application.registerActivityLifecycleCallbacks(object : EmptyActivityLifecycleCallbacks() {
            override fun onActivityDestroyed(a: Activity) {
                if (a !== activity) return
                attrsByActivity.remove(activity)?.observer?.let { activity.contentResolver.unregisterContentObserver(it) }
                activity.application.unregisterActivityLifecycleCallbacks(this)
            }
        })

        activity.setOnWindowChangeListener(object : QMBaseActivity.OnWindowChangeListener {
            override fun onConfigurationChanged(newConfig: Configuration?) {
                attrsByActivity[activity]?.let {
                    adjustContentView(activity, it.rootId, it.keepStatusBar, it.statusBarColor)
                }
            }

            override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean, newConfig: Configuration?) {
                attrsByActivity[activity]?.let {
                    adjustContentView(activity, it.rootId, it.keepStatusBar, it.statusBarColor)
                }
            }
        })

        // The first adjustment runs after the entry exists, so settings observers registered
        // during it can be stored.
        adjustContentView(activity, rootId, keepStatusBar, statusBarColor)
    }

    private fun setBottomMarginByNavBar(activity: QMBaseActivity, rootId: Int) {
        val view = activity.findViewById<View>(rootId)
        val params = view.layoutParams as FrameLayout.LayoutParams
        // getIdentifier returns 0 when the platform dimen is absent, and the margin is then left
        // unchanged.
        val resourceId = activity.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        if (resourceId > 0) {
            val height = activity.resources.getDimensionPixelSize(resourceId)
            QMLog.log(Log.INFO, "FullScreenHelper", "setMarginBottomByNavigationBarHeight, navigationBarHeight: $height")

            params.bottomMargin = height
        }
    }

    private fun setTopMarginByStatusBar(activity: QMBaseActivity, rootId: Int) {
        val view = activity.findViewById<View>(rootId)
        val params = view.layoutParams as FrameLayout.LayoutParams
        val resourceId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId != 0) {
            val height = activity.resources.getDimensionPixelSize(resourceId)
            QMLog.log(Log.INFO, "FullScreenHelper", "setMarginTopByStatusBarHeight, statusBarHeight: $height")

            params.topMargin = height
        }
    }

    /**
     * observer is a var so registerSettingObserver can swap it without rebuilding the entry.
     */
    private data class FullScreenAttr(
        val rootId: Int,
        val keepStatusBar: Boolean,
        val statusBarColor: Int,
        var observer: ContentObserver? = null
    )
}
