/*
 * Converts between dp and pixels with the application's display density, rounding by adding 0.5
 * before truncating.
 */
package com.tencent.wemeet.sdk.util

import android.content.res.Resources
import androidx.annotation.DimenRes
import com.tencent.wemeet.sdk.app.AppGlobals

object DimenUtil {
    @JvmStatic
    fun dp2px(dpValue: Float): Int {
        val scale: Float = AppGlobals.application.resources.displayMetrics.density
        // E.g. at density 2.75, 10dp gives 27.5 + 0.5, which truncates to 28px.
        return (dpValue * scale + 0.5f).toInt()
    }

    fun px2dp(pxValue: Float): Int {
        val scale: Float = AppGlobals.application.resources.displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }

    //依Id
    @JvmStatic
    fun dp2px(@DimenRes resId: Int): Int {
        val resources: Resources = AppGlobals.application.resources
        return resources.getDimensionPixelSize(resId)
    }
}
