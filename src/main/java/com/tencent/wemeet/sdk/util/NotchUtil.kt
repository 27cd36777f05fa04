/*
 * Detects whether the activity's screen has a cutout and reports a height for it, storing both
 * answers in this object's fields so each is computed only once per process. hasNotchInScreen uses
 * the platform cutout API on Android 9 and later. On older versions it picks a vendor-specific
 * probe by Build.BRAND, using reflection, a system property or a system feature. getNotchHeight
 * calls hasNotchInScreen and uses the status bar height as the notch height.
 */
package com.tencent.wemeet.sdk.util

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.util.Log
import android.view.WindowInsets

object NotchUtil {

    private const val TAG = "NotchUtil"

    private var hasNotch = false

    private var notchHeight = 0

    private var notchHeightCached = false

    private var hasNotchCached = false

    /**
     * @return notch height
     */
    fun getNotchHeight(activity: Activity): Int {
        // Once cached, the first computed height is returned for every later call, even when a
        // different activity is passed.
        if (notchHeightCached) return notchHeight
        notchHeight = if (hasNotchInScreen(activity)) {
            // The notch height is taken to be the value from BarUtil.getStatusBarHeight, not a
            // measured cutout size.
            BarUtil.getStatusBarHeight()
        } else {
            0
        }
        notchHeightCached = true
        return notchHeight
    }

    /**
     * @return whether the device has notch
     */
    fun hasNotchInScreen(activity: Activity): Boolean {
        if (hasNotchCached) {
            return hasNotch
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { // Android 9.0
            // rootWindowInsets is null while the decor view is not attached to a window, so
            // calling too early skips the cutout check.
            val windowInsets: WindowInsets? = activity.window.decorView.rootWindowInsets
            if (windowInsets != null) {
                val displayCutout = windowInsets.displayCutout
                if (displayCutout != null) {
                    // Both fields are set before returning, because this early return bypasses the
                    // shared caching step below.
                    hasNotchCached = true
                    hasNotch = true
                    return true
                }
            }
        } else {
            val brand = Build.BRAND
            // Vendor-specific detection, brand names compared case-insensitively
            hasNotch = when {
                // An empty brand matches no vendor and counts as no notch.
                brand.isEmpty() -> false
                brand.equals("huawei", true) || brand.equals("honor", true) -> hasNotchHw(activity)
                brand.equals("xiaomi", true) -> hasNotchXiaomi()
                brand.equals("oppo", true) || brand.equals("realme", true) -> hasNotchOPPO(activity)
                brand.equals("vivo", true) -> hasNotchVIVO()
                else -> false
            }
        }
        // Reached on Android 9+ when there are no insets or no cutout, and after any vendor probe;
        // hasNotch then holds false or the probe's result, and that value is fixed for the
        // process.
        hasNotchCached = true

        return hasNotch
    }

    fun hasNotchHw(activity: Activity): Boolean {
        return try {
            val clazz = activity.classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
            // A missing class or method, or any other Throwable, is logged and treated as no
            // notch.
            clazz.getMethod("hasNotchInScreen").invoke(clazz) as Boolean
        } catch (t: Throwable) {
            Log.e(TAG, t.toString())
            false
        }
    }

    @Suppress("unused")
    fun getNotchSizeAtHw(activity: Activity): Int {
        var ret = intArrayOf(0, 0)
        try {
            val clazz = activity.classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
            ret = clazz.getMethod("getNotchSize").invoke(clazz) as IntArray
        } catch (t: Throwable) {
            Log.e(TAG, t.toString())
        }
        return ret[1]
    }

    @SuppressLint("PrivateApi")
    fun hasNotchXiaomi(): Boolean {
        return try {
            val clazz = Class.forName("android.os.SystemProperties")
            val method = clazz.getMethod("getInt", String::class.java, Int::class.javaPrimitiveType)
            // Reads the property with a default of 0, so only a value of exactly 1 counts as a
            // notch.
            val ret = method.invoke(clazz, "ro.miui.notch", 0) as Int
            ret == 1
        } catch (t: Throwable) {
            Log.e(TAG, t.toString())
            false
        }
    }

    fun hasNotchOPPO(activity: Activity): Boolean {
        // hasSystemFeature returns false when the feature is not declared, so no try/catch is
        // needed here.
        return activity.packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism")
    }

    @SuppressLint("PrivateApi")
    fun hasNotchVIVO(): Boolean {
        return try {
            val clazz = Class.forName("android.util.FtFeature")
            val method = clazz.getMethod("isFeatureSupport", Int::class.java)
            method.invoke(clazz, 0x20) as Boolean
        } catch (t: Throwable) {
            Log.e(TAG, t.toString())
            false
        }
    }
}
