/*
 * Measures screen size and navigation bar height, and rescales an activity's display density on
 * short screens. Navigation bar visibility is worked out in a fixed order. An emulator property
 * can force it hidden. Any brand-specific gesture setting that is on hides it. The same property
 * can force it shown. Otherwise the framework's config flag decides. Density adaptation writes
 * straight into the activity's shared DisplayMetrics, and resetDisplayMetrics restores both the
 * activity and application metrics from the system values.
 */
package com.tencent.wemeet.sdk.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.WindowInsets
import android.view.WindowManager
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag

object ScreenUtils {

    /**
     * Brand-specific secure setting keys, any one of which being 1 counts as gesture navigation
     * on. The referenced constants are compile-time consts, so they are already set when this list
     * is built.
     */
    val SECURE_DATABASE_SWITCH_LIST = listOf(VIVO_NAVIGATION_GESTURE, VIVOR15_GESTURE)

    private const val TAG = "ScreenUtils"

    const val VIVO_NAVIGATION_GESTURE = "navigation_gesture_on"

    const val VIVOR15_GESTURE = "manual_hide_navigationbar"

    const val XIAOMI_NAVIGATION_GESTURE = "force_fsg_nav_bar"

    const val HW_NAVIGATION_GESTURE = "navigationbar_is_min"

    const val SAMSUNG_NAV_BAR = "navigationbar_hide_bar_enabled"

    const val QEMU_MAINKEYS_PROP = "qemu.hw.mainkeys"

    const val QEMU_NAVIGATION_HIDE = "1"

    const val QEMU_NAVIGATION_SHOW = "0"

    /**
     * Width in dp the screen is rescaled to, so every layout sees 375 dp across.
     */
    private const val DEFAULT_PHONE_DP = 375

    const val DEFAULT_GESTURE_ENABLED = 1

    const val DEFAULT_GESTURE_DISABLED = 0

    const val SAMSUNG_NAVIGATION_HIDDEN = 1

    /**
     * Real screen heights below this many pixels trigger density adaptation.
     */
    private const val DEFAULT_HEIGHT_PX = 960

    /**
     * 处理一下DisplayMetrics，按目标dp重新计算density
     */
    private fun adaptDisplayMetrics(
        activity: Activity,
        targetDP: Int = DEFAULT_PHONE_DP,
        isVertical: Boolean = false
    ) {
        // The system metrics supply the user's font scale; the activity metrics are changed in
        // place.
        val sys = Resources.getSystem().displayMetrics
        val act = activity.resources.displayMetrics
        // For example, a 720 px wide screen with targetDP 375 gives density 1.92.
        val density = if (isVertical) act.heightPixels / targetDP.toFloat() else act.widthPixels / targetDP.toFloat()
        act.density = density
        // Keeps the user's font scale: with system scaledDensity/density = 1.1, 1.92 becomes
        // 2.112.
        act.scaledDensity = density * (sys.scaledDensity / sys.density)
        // 160 dpi is density 1.0, so 1.92 gives 307 after truncation.
        act.densityDpi = (160 * density).toInt()
    }

    /**
     * Returns whether a navigation bar takes screen space, following the priority described at the
     * top of the file.
     */
    private fun checkNavigationBarShow(resources: Resources, contentResolver: ContentResolver): Boolean {
        val resourceID = resources.getIdentifier("config_showNavigationBar", "bool", "android")
        val hasNavigationBar: Boolean = if (resourceID > 0) {
            resources.getBoolean(resourceID)
        } else {
            false
        }
        // getProperty returns "" when the lookup fails, and then neither emulator rule below
        // matches.
        val property = getProperty(QEMU_MAINKEYS_PROP).toString()
        // 有QEMUPROPS 1，说明一定不显示
        if (QEMU_NAVIGATION_HIDE == property) {
            return false
        }
        val current = Build.BRAND

        // 各厂商的手势开关都要检查
        val gestureEnable = checkXiaoMiGestureEnable(contentResolver, current) or
            // Uses non-short-circuit or, so every brand check runs; each returns false unless
            // Build.BRAND matches its brand, ignoring case.
            checkOppoOrVivoGestureEnable(contentResolver, current) or
            checkOtherPhoneGestureEnable(contentResolver, current)

        // Order matters: gesture mode wins over the emulator "show" value, which wins over the
        // framework config.
        return when {
            gestureEnable -> false

            QEMU_NAVIGATION_SHOW == property -> true // 有QEMUPROPS 0，说明一定显示

            else -> hasNavigationBar
        }
    }

    /**
     * Both brands read the same secure keys, each missing key counting as 0.
     */
    private fun checkOppoOrVivoGestureEnable(contentResolver: ContentResolver, current: String): Boolean {
        return when {
            current.equals("oppo", true) -> return SECURE_DATABASE_SWITCH_LIST.any {
                Settings.Secure.getInt(contentResolver, it, 0) == DEFAULT_GESTURE_ENABLED
            }
            current.equals("vivo", true) -> return SECURE_DATABASE_SWITCH_LIST.any {
                Settings.Secure.getInt(contentResolver, it, 0) == DEFAULT_GESTURE_ENABLED
            }
            else -> false
        }
    }

    /**
     * For the Samsung key, a missing setting defaults to 1, which equals DEFAULT_GESTURE_ENABLED,
     * so an absent value counts as gesture mode.
     */
    private fun checkOtherPhoneGestureEnable(contentResolver: ContentResolver, current: String): Boolean {
        val hwGesture =
            (current.equals("huawei", true) || current.equals("honor", true)) && Settings.Global.getInt(
                contentResolver,
                HW_NAVIGATION_GESTURE,
                DEFAULT_GESTURE_DISABLED
            ) == DEFAULT_GESTURE_ENABLED
        val samsungGesture = if (current.equals("samsung", true)) {
            Settings.Global.getInt(
                contentResolver,
                SAMSUNG_NAV_BAR,
                SAMSUNG_NAVIGATION_HIDDEN
            ) == DEFAULT_GESTURE_ENABLED
        } else false

        return hwGesture || samsungGesture
    }

    /**
     * For the matching brand, reads one global setting, missing counting as disabled.
     */
    private fun checkXiaoMiGestureEnable(contentResolver: ContentResolver, current: String): Boolean = when {
        current.equals("xiaomi", true) -> Settings.Global.getInt(
            contentResolver,
            XIAOMI_NAVIGATION_GESTURE,
            DEFAULT_GESTURE_DISABLED
        ) == DEFAULT_GESTURE_ENABLED
        else -> false
    }

    /**
     * Reads a system property through reflection on the hidden SystemProperties class; any
     * exception is logged and yields "".
     */
    @SuppressLint("PrivateApi")
    private fun getProperty(propName: String): Any {
        try {
            val spClz = Class.forName("android.os.SystemProperties")
            val method = spClz.getMethod("get", String::class.java)
            // A null result from invoke is turned into "".
            return method.invoke(null, propName) ?: ""
        } catch (e: Exception) {
            LogTag.DEFAULT.e("getProperty error:${e.message}")
        }
        return ""
    }

    /**
     * 获取虚拟按键的高度
     */
    fun getNavigationBarHeight(context: Context): Int {
        // Returns 0 when no bar is shown, even if the dimension resource exists.
        val hasNavigation = checkNavigationBarShow(context.resources, context.contentResolver)
        if (!hasNavigation) {
            return 0
        }
        var height = 0
        // Also 0 when the platform defines no navigation_bar_height dimen.
        val resourceId = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        if (resourceId > 0) {
            height = context.resources.getDimensionPixelSize(resourceId)
        }
        return height
    }

    fun getScreenWidth(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // On R and later, subtracts the left and right system-bar insets, including bars that are
        // currently hidden. Older versions return the default display's widthPixels unchanged.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics = windowManager.currentWindowMetrics
            //系统bar的高度
            val insets = metrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            //屏幕的宽度（包括了系统bar）
            val width = metrics.bounds.width()
            // For example, 1080 px bounds with 0 side insets gives 1080.
            width - (insets.left + insets.right)
        } else {
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)
            metrics.widthPixels
        }
    }

    fun getScreenHeight(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // For example, 2400 px bounds with a 126 px bottom inset gives 2274; the status bar stays
        // counted. Before R, heightPixels of the default display is returned.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics = windowManager.currentWindowMetrics
            //系统bar的高度
            val insets = metrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            //屏幕的高度（包括了系统bar）
            val height = metrics.bounds.height()
            //安全区的屏幕高度为：height - insets.top - insets.bottom,此处只减去bottom
            height - (insets.bottom)
        } else {
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)
            metrics.heightPixels
        }
    }

    /**
     * Reverses adaptDisplayMetrics by copying the system density values back.
     */
    fun resetDisplayMetrics(activity: Activity) {
        val systemDisplayMetrics = Resources.getSystem().displayMetrics
        val appDisplayMetrics = AppGlobals.application.resources.displayMetrics
        activity.resources.run {
            displayMetrics.density = systemDisplayMetrics.density
            displayMetrics.scaledDensity = systemDisplayMetrics.scaledDensity
            displayMetrics.densityDpi = systemDisplayMetrics.densityDpi
        }
        // The application metrics are reset too, so density changed through the application
        // resources is also restored.
        appDisplayMetrics.density = systemDisplayMetrics.density
        appDisplayMetrics.scaledDensity = systemDisplayMetrics.scaledDensity
        appDisplayMetrics.densityDpi = systemDisplayMetrics.densityDpi
    }

    /**
     * 适配屏幕分辨率
     */
    fun adaptDisplayMetricsIfNeeded(activity: Activity) {
        // Uses real metrics, which include system decorations, so the threshold applies to the
        // physical height.
        val realMetrics = DisplayMetrics()
        val windowMgr = activity.windowManager
        windowMgr.defaultDisplay.getRealMetrics(realMetrics)
        // Only the width-based default adaptation is applied; taller screens keep their metrics.
        if (realMetrics.heightPixels < DEFAULT_HEIGHT_PX) {
            adaptDisplayMetrics(activity)
        }
    }
}
