/*
 * Extension properties that scale numbers by the display density.
 */
@file:JvmName("DimenKt")

package com.tencent.wemeet.sdk.view

import android.content.res.Resources
import android.util.TypedValue
import com.tencent.wemeet.sdk.app.AppGlobals

val Int.dp: Int
    /**
     * Goes through applyDimension with the application's metrics and truncates; at density 2.0,
     * 3.dp gives 6.
     */
    inline get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(), AppGlobals.application.resources.displayMetrics).toInt()

val Int.px: Int
    inline get() {
        val scale = AppGlobals.application.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds positive values: 3 at density 1.5 gives 4.5 + 0.5 =
        // 5.
        return (this * scale + 0.5f).toInt()
    }

val Float.px: Int
    inline get() {
        val scale = AppGlobals.application.resources.displayMetrics.density
        return (this * scale + 0.5f).toInt()
    }

val Float.dp: Float
    /**
     * Uses the system metrics instead of the application's and keeps the fraction.
     */
    inline get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        Resources.getSystem().displayMetrics
    )

val Double.px: Int
    get() = this.toFloat().px

val Double.dp: Float
    get() = this.toFloat().dp
