/*
 * Builds a placeholder drawable by rendering a layout, chosen by the no-permission style, into a
 * bitmap. createDrawable first checks a cache shared by all instances, keyed by resize limit, dark
 * mode and style, and wraps a cached bitmap at once on a hit. On a miss it inflates the layout,
 * then inside a ThreadUtil.post block measures, lays out and draws it, scales it to the limit,
 * caches the scaled bitmap and resumes the suspended caller. Either way the result is a
 * NoPermissionDrawable around a DartModeBitmapDrawable.
 */
package com.tencent.wework.common.utils.safeimage

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.tencent.wework.common.utils.WwUtil

import java.lang.ref.WeakReference

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import unnamed.AsyncDrawableCreator
import unnamed.DartModeBitmapDrawable
import unnamed.DrawableProvider
import unnamed.ImageUtils
import unnamed.LayoutIds
import unnamed.Logger
import unnamed.ThreadUtil
import unnamed.ViewIds

class NoPermissionBitmapCreator(
    private val noPerStyle: ImageParams.NoPermissionStyle
) : AsyncDrawableCreator, DrawableProvider {

    override val key: String
        get() = "no-permission"

    // The engine loads every source through DrawableProvider; this one makes the placeholder.
    override suspend fun loadDrawable(size: Int): Drawable? = createDrawable(size)

    override suspend fun createDrawable(resizeLimit: Int): Drawable? {
        // Dark mode is read once here and used for both the cache key and the drawable, so the two
        // always agree within one call.
        val isDartMode = WwUtil.isDarkMode()
        val bitmap = loadBitmap(resizeLimit, isDartMode, noPerStyle)

        if (bitmap != null) {
            val bitmapDrawable = DartModeBitmapDrawable(WwUtil.getResource(), bitmap, isDartMode)
            return NoPermissionDrawable(bitmapDrawable)
        }

        // The caller stays suspended until the posted block below resumes it with the finished
        // drawable.
        return suspendCoroutine {
            Logger.log("createDrawable resizeLimit", resizeLimit, "noPerStyle", noPerStyle)
            // TINY, MIDDLE and the two DEFAULT styles have their own layouts; every other style,
            // such as OLD, uses the big layout.
            val layoutId = when (noPerStyle) {
                ImageParams.NoPermissionStyle.TINY -> LayoutIds.inflate_wework_small_alert_pan_view
                ImageParams.NoPermissionStyle.MIDDLE -> LayoutIds.inflate_wework_middle_alert_pan_view
                ImageParams.NoPermissionStyle.DEFAULT, ImageParams.NoPermissionStyle.DEFAULT_NO_ARROW -> LayoutIds.inflate_wework_normal_alert_pan_view
                else -> LayoutIds.inflate_wework_big_alert_pan_view
            }

            val inflate = LayoutInflater.from(WwUtil.getContext()).inflate(layoutId, null)

            // This style shows the text without its arrow
            if (noPerStyle == ImageParams.NoPermissionStyle.DEFAULT_NO_ARROW) {
                inflate.findViewById<TextView>(ViewIds.alert_pan_text).setCompoundDrawables(null, null, null, null)
            }

            ThreadUtil.post {
                // UNSPECIFIED specs let the view take the size it wants, and that measured size
                // becomes the bitmap's size.
                inflate.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                inflate.layout(0, 0, inflate.measuredWidth, inflate.measuredHeight)
                Logger.log("createDrawable NoPermissionBitmapCreator", "w,h", inflate.measuredWidth, inflate.measuredHeight)

                val bitmap = Bitmap.createBitmap(
                    inflate.measuredWidth,
                    inflate.measuredHeight,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                inflate.draw(canvas)

                // If scaling returns null, the full-size bitmap is used and nothing is cached, so
                // the next call with the same key renders it again.
                val limited = ImageUtils.scaleBitmap(bitmap, resizeLimit.toFloat())
                val result = if (limited != null) {
                    storeBitmap(resizeLimit, isDartMode, noPerStyle, limited)
                    limited
                } else {
                    bitmap
                }
                val dartModeBitmapDrawable = DartModeBitmapDrawable(WwUtil.getResource(), result, isDartMode)
                val fuzzyDrawable = NoPermissionDrawable(dartModeBitmapDrawable)

                it.resume(fuzzyDrawable)
            }
        }
    }

    companion object {
        /**
         * Weak references let a bitmap be collected once no drawable holds it; every access locks
         * the map, since lookups and stores can come from different threads.
         */
        private val noPermissionBitmapCache by lazy { HashMap<Long, WeakReference<Bitmap>>() }
        private val cacheMap: MutableMap<Long, WeakReference<Bitmap>>
            get() = noPermissionBitmapCache

        private fun storeBitmap(
            resizeLimit: Int,
            isDartMode: Boolean,
            style: ImageParams.NoPermissionStyle,
            bitmap: Bitmap
        ) {
            synchronized(cacheMap) {
                val key = cacheKey(resizeLimit, isDartMode, style)
                cacheMap[key] = WeakReference(bitmap)
            }
        }

        private fun loadBitmap(
            resizeLimit: Int,
            isDartMode: Boolean,
            style: ImageParams.NoPermissionStyle
        ): Bitmap? {
            return synchronized(cacheMap) {
                val key = cacheKey(resizeLimit, isDartMode, style)
                // A cleared reference is removed so the map doesn't keep dead entries, and the
                // null tells the caller to render a new bitmap.
                val bitmap = cacheMap[key]?.get()
                if (bitmap == null) {
                    cacheMap.remove(key)
                }
                bitmap
            }
        }

        // Packs the resize limit and the style type into one key, negated in dark mode
        private fun cacheKey(
            resizeLimit: Int,
            isDartMode: Boolean,
            style: ImageParams.NoPermissionStyle
        ): Long {
            // The style type sits above bit 35, clear of the limit's bits: MIDDLE (type 1) with
            // limit 640 gives 34359738368 + 640 = 34359739008, and -34359739008 in dark mode.
            var value =
                resizeLimit.toLong() or style.type.toLong().shl(35)
            if (isDartMode) {
                value = -value
            }
            return value
        }
    }
}
