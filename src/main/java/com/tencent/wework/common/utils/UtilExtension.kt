/*
 * Gathers small shared helpers. They convert dp to pixels using the system display density, load
 * strings, colors, sizes and drawables from the application context, and optionally tint a
 * drawable. They also run a coroutine block on the main dispatcher while timing and logging it,
 * and convert between strings, bytes and unsigned 64-bit values.
 */
package com.tencent.wework.common.utils

import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.StringUtil
import unnamed.UnsignedFallback

/**
 * The density comes from the system Resources, not from an Activity's configuration.
 */
val density = Resources.getSystem().displayMetrics.density
private val scaledDensity = Resources.getSystem().displayMetrics.scaledDensity
/**
 * The 0.5 is added but nothing is truncated, so 1.5dp at density 2 gives 3.5, not 3 or 4.
 */
fun dpToPxFloat(dp: Float) = dp * density + 0.5f
/**
 * Adding 0.5 before truncating rounds to the nearest pixel. For example, 3dp at density 2.625 is
 * 7.875, which becomes 8.375 and then 8.
 */
fun dpToPx(dp: Int) = (dp * density + 0.5f).toInt()

fun getStringRes(id: Int) = WwUtil.APPLICATION_CONTEXT.getString(id)
fun getColorRes(id: Int) = WwUtil.APPLICATION_CONTEXT.resources.getColor(id)
fun getDimensionPixelSizeRes(id: Int) = WwUtil.APPLICATION_CONTEXT.resources.getDimensionPixelSize(id)

// The same helpers as extensions, the form most callers use: 8.dpToPx(), StringIds.x.getStringRes().
// JvmName: each would otherwise have the same JVM signature as the function it calls.
@JvmName("dpToPxOf") fun Int.dpToPx(): Int = dpToPx(this)
@JvmName("dpToPxFloatOf") fun Float.dpToPxFloat(): Float = dpToPxFloat(this)
@JvmName("getStringResOf") fun Int.getStringRes(): String = getStringRes(this)
@JvmName("getColorResOf") fun Int.getColorRes(): Int = getColorRes(this)
@JvmName("getDimensionPixelSizeResOf") fun Int.getDimensionPixelSizeRes(): Int = getDimensionPixelSizeRes(this)
@JvmName("getDrawableResOf") fun Int.getDrawableRes(): Drawable? = getDrawableRes(this)

fun getDrawableRes(id: Int):Drawable? {
    return try {
        // Any exception, such as an unknown id, yields null instead of throwing.
        WwUtil.APPLICATION_CONTEXT.resources.getDrawable(id)
    } catch (e: Exception) {
        null
    }
}

// color 为null不染色
fun getTintedDrawable(id: Int, @ColorInt color: Int?): Drawable? {
    val img = try {
        WwUtil.APPLICATION_CONTEXT.resources.getDrawable(id)
    } catch (e: Exception) {
        null
    }
    if (color != null) {
        // SRC_IN keeps the drawable's alpha shape and fills it with the one color.
        img?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        // Bounds are set to the intrinsic size only on the tinted path. An untinted drawable is
        // returned with whatever bounds it loaded with.
        img?.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight())
    }
    return img
}

suspend fun CoroutineScope.launchWithTime(doFirst: () -> Unit, doLast: (startMillis: Long) -> Unit, block: suspend CoroutineScope.() -> Unit): Job {
    // doFirst runs in this scope's context, and only the block is moved to Main. join suspends
    // until the block completes. If the block fails, the failure cancels this outer job, so doLast
    // is not reached.
    return this.launch {
        doFirst()
        val startTime = System.currentTimeMillis()
        val data = this.launch(Dispatchers.Main) {
            block()
        }
        data.join()
        // doLast receives the elapsed milliseconds, not a start time, despite the parameter name.
        doLast(System.currentTimeMillis() - startTime)
    }
}

suspend fun CoroutineScope.launchWithTimeLog(
    tag: String,
    jobName: String,
    doLast: (startMillis: Long) -> Unit = {},
    block: suspend CoroutineScope.() -> Unit
): Job {
    // The thread id logged is where doFirst runs, not the main thread that runs block. The cost is
    // shown in seconds, so 1500 ms logs as 1.5 s.
    return this.launchWithTime(doFirst = {
        AppLogger.log(tag, "[${jobName}] start in thread ${Thread.currentThread().id}")
    }, doLast = { diffMillis ->
        AppLogger.log(tag, "[${jobName}] end. cost ${diffMillis / 1000f} s.")
        doLast(diffMillis)
    }, block = block)
}

fun ByteArray?.toUtf8String():String = StringUtil.utf8String(this)

// JvmName: the same JVM signature as the extension above.
@JvmName("toUtf8StringOf") fun toUtf8String(bytes: ByteArray?): String = bytes.toUtf8String()

fun String.toUnsignedLong(): Long {
    return try {
        // Accepts values from 0 to 2^64−1 and stores those above Long.MAX_VALUE as negatives, so
        // "18446744073709551615" gives -1. Any Throwable, not just NumberFormatException, goes to
        // the fallback.
        java.lang.Long.parseUnsignedLong(this)
    } catch (e: Throwable) {
        UnsignedFallback.fallbackParse(this)
    }
}

fun Long.toUnsignedString():String {
    // Non-negative values read the same signed or unsigned. Only negatives need unsigned
    // formatting, for example -1 becomes "18446744073709551615".
    if (this >= 0) return this.toString()
    return try {
        java.lang.Long.toUnsignedString(this)
    } catch (e: Throwable) {
        UnsignedFallback.fallbackFormat(this)
    }
}
