/*
 * Converts between dp, sp and pixels, and reports screen size, status-bar height and
 * navigation-bar height. The density, size and scaled-density getters cache values from the system
 * Resources display metrics in private fields. getDisplayMetrics fills all of them together on the
 * first read that finds its field still at the unset sentinel, and never refreshes them
 * afterwards. Window-based height and width come fresh from the WindowManager on each call. The
 * virtual bar height is cached after its first computation.
 */
package com.tencent.wemeet.sdk.util

import android.annotation.TargetApi
import android.content.Context
import android.content.res.Resources
import android.graphics.Insets
import android.os.Build
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowInsets
import android.view.WindowManager
import kotlin.jvm.JvmStatic

object DisplayUtil {
    /**
     * Unset sentinels are -1 for the densities and bar height and 0 for the display size; each
     * getter refills everything when it sees its own sentinel.
     */
    private var sScaledDensity = -1.0f
    private var sDensity = -1.0f
    private var sDensityDpi = -1
    private var sFixDensity = -1.0f
    private var sDisplayHeight = 0
    private var sDisplayWidth = 0
    private var sVirtualBarHeight = -1


    /**
     * 实际的屏幕高度 （PX值）
     */
    private val sScreenRealHeight = 0

    @JvmStatic
    fun dip2px(dip: Float): Int {
        // Uses the density of Resources.getSystem(), not the application resources that DimenUtil
        // reads.
        return (dip * density + 0.5f).toInt()
    }

    @JvmStatic
    val density: Float
        get() {
            if (sDensity <= 0f) {
                getDisplayMetrics()
            }
            return sDensity
        }

    @JvmStatic
    val densityDpi: Int
        get() {
            if (sDensityDpi <= 0) {
                getDisplayMetrics()
            }
            return sDensityDpi
        }

    @JvmStatic
    val fixDensity: Float
        /**
         * 以宽度360px为基准返回density
         *
         * @return
         */
        get() {
            if (sFixDensity <= 0f) {
                getDisplayMetrics()
            }
            return sFixDensity
        }

    @JvmStatic
    val displayHeight: Int
        get() {
            if (sDisplayHeight == 0) {
                getDisplayMetrics()
            }
            return sDisplayHeight
        }

    @JvmStatic
    val displayWidth: Int
        get() {
            if (sDisplayWidth == 0) {
                getDisplayMetrics()
            }
            return sDisplayWidth
        }

    @JvmStatic
    val scaledDensity: Float
        get() {
            if (sScaledDensity <= 0f) {
                getDisplayMetrics()
            }
            return sScaledDensity
        }

    private fun getDisplayMetrics() {
        val metrics = Resources.getSystem().displayMetrics
        sDisplayHeight = metrics.heightPixels
        // This local width shadows the field; the next line copies it into the object field, and
        // fixDensity is computed from the same local value.
        val sDisplayWidth = metrics.widthPixels
        DisplayUtil.sDisplayWidth = sDisplayWidth
        sDensity = metrics.density
        sDensityDpi = metrics.densityDpi
        sScaledDensity = metrics.scaledDensity
        // E.g. a width of 1080 gives fixDensity 3.0, so dp2FixPx(10f) returns 30.
        sFixDensity = sDisplayWidth / 360f
    }

    /**
     * 按fixDensity换算像素值
     *
     * @param dp
     * @return px
     */
    @JvmStatic
    fun dp2FixPx(dp: Float): Int {
        return (dp * fixDensity + 0.5f).toInt()
    }

    /**
     * 获取包含虚拟导航栏高度的屏幕高度
     *
     * @param context context
     * @return real screen height
     */
    @JvmStatic
    fun getScreenHeight(context: Context): Int {
        // sScreenRealHeight is a constant 0, so this always returns the virtual bar height plus
        // the cached system display height, e.g. 126 + 2274 = 2400.
        return sScreenRealHeight.let { value ->
            if (value == 0) getVirtualBarHeight(context) + displayHeight
            else value
        }
    }

    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        if (context == null) {
            return 0
        }
        // Reads the status_bar_height resource id from the internal R$dimen class by reflection,
        // then resolves it with the given context. A null field value leaves id 0, whose lookup
        // throws; like any reflection failure, this ends in 0.
        return try {
            val c = Class.forName("com.android.internal.R\$dimen")
            val obj = c.newInstance()
            val field = c.getField("status_bar_height")
            val x = field[obj]?.let {
                it.toString().toInt()
            } ?: 0
            context.resources.getDimensionPixelSize(x)

        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    @JvmStatic
    @TargetApi(17)
    fun getVirtualBarHeight(context: Context): Int {
        // Once cached, the value is returned for the rest of the process and later context
        // arguments are ignored.
        if (sVirtualBarHeight != -1) {
            return sVirtualBarHeight
        }
        val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = manager.defaultDisplay
        val realDisplayMetrics = DisplayMetrics()
        display.getRealMetrics(realDisplayMetrics)
        // The full physical height minus the app-usable height of the default display, e.g. 2400 -
        // 2274 = 126 pixels.
        sVirtualBarHeight = realDisplayMetrics.heightPixels - display.height
        return sVirtualBarHeight
    }

    @JvmStatic
    private fun getVirtualBarHeightBelow17(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val metrics = DisplayMetrics()
        var y = 0
        try {
            val c = Class.forName("android.view.Display")
            val method = c.getMethod("getRealMetrics", DisplayMetrics::class.java)

            method.invoke(display, metrics)
            y = metrics.heightPixels - wm.defaultDisplay.height
        } catch (e: Exception) {
            e.printStackTrace()
        }

        sVirtualBarHeight = y
        return y
    }

    @JvmStatic
    fun px2dip(px: Int): Int {
        // The Int pixel value is divided as a Float, e.g. 100px at density 3 gives 33.33 + 0.5,
        // which truncates to 33.
        return (px / density + 0.5f).toInt()
    }

    @JvmStatic
    fun px2sp(pxValue: Float): Int {
        // scaledDensity is density multiplied by the user font scale, so sp results follow the
        // font-size setting at the time the cache was filled.
        return (pxValue / scaledDensity + 0.5f).toInt()
    }

    @JvmStatic
    fun sp2px(spValue: Float): Int {
        return (spValue * scaledDensity + 0.5f).toInt()
    }


    @JvmStatic
    fun sp2pxInFloat(context: Context, spValue: Float): Float {
        // Unlike sp2px, this uses the given context's metrics, reads them fresh on each call, and
        // returns an unrounded Float.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, spValue, context.resources.displayMetrics
        )
    }

    /**
     * 获取去除状态栏和导航栏后的屏幕高度。
     *
     * @param context
     * @return
     */
    fun getRealScreenHeight(context: Context): Int {
        //兼容Android30
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // On API 30 and above, only insets.bottom of the system bars, taken regardless of
        // visibility, is subtracted from the window bounds height. Older versions return the
        // default display's app-area height.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            val windowInsets = windowMetrics.windowInsets
            val insets: Insets = windowInsets.getInsetsIgnoringVisibility(
                WindowInsets.Type.systemBars()
            )
            (windowMetrics.bounds.height() - insets.bottom)
        } else {
            val outRect = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(outRect)
            outRect.heightPixels
        }
    }

    /**
     * 获取去除状态栏、导航栏后的屏幕宽度。
     *
     * @param context
     * @return
     */
    fun getRealScreenWidth(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // On API 30 and above, the left and right system-bar insets are subtracted from the window
        // bounds width, e.g. 2400 - 0 - 120 = 2280 in landscape. Older versions return the default
        // display's width.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            val windowInsets = windowMetrics.windowInsets
            val insets: Insets = windowInsets.getInsetsIgnoringVisibility(
                WindowInsets.Type.systemBars()
            )
            (windowMetrics.bounds.width() - insets.left
                    - insets.right)
        } else {
            val outRect = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(outRect)
            outRect.widthPixels
        }
    }


}
