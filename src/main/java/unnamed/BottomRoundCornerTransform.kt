/*
 * Produces a copy of a Glide bitmap with only its bottom two corners rounded by roundingRadius,
 * keeping the source size and ignoring outWidth and outHeight. transform first passes the input
 * through convertToSafeBitmap, which uses getSafeConfig to pick the pixel config. It then paints
 * the bitmap through a shader onto a pooled result, and returns any temporary copy to the pool.
 * equals, hashCode and updateDiskCacheKey all depend on roundingRadius, so transforms with equal
 * radii share cached results.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader
import android.os.Build
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.util.Preconditions
import com.bumptech.glide.util.Util
import com.tencent.wework.common.utils.WwUtil
import java.nio.ByteBuffer
import java.security.MessageDigest

class BottomRoundCornerTransform(private val roundingRadius: Int) : BitmapTransformation() {

    /**
     * This fixed string goes into both the hash and the disk cache key; changing it stops earlier
     * cached results from matching.
     */
    private val CACHE_ID: String = "com.tencent.qqmail.utilities.draw.transform.BottomRoundSameSideCornerRect"
    private val CACHE_ID_BYTES: ByteArray = CACHE_ID.toByteArray(Key.CHARSET)

    /**
     * Returns the input itself when its config already matches the safe config. Otherwise it
     * returns a pooled bitmap of the same size holding a copy of the pixels, which the caller must
     * later put back into the pool.
     */
    fun convertToSafeBitmap(pool: BitmapPool, inBitmap: Bitmap): Bitmap {
        var outBitmap: Bitmap

        val safeConfig = getSafeConfig(inBitmap)

        if (safeConfig === inBitmap.getConfig()) {
            // Already correct type and config.
            outBitmap = inBitmap
        } else {
            outBitmap = pool.get(inBitmap.getWidth(), inBitmap.getHeight(), safeConfig)
            Canvas(outBitmap).drawBitmap(inBitmap, 0F, 0F, null)
        }
        return outBitmap
    }

    /**
     * Uses ARGB_8888 in every case except an RGBA_F16 input on API 26 or higher, which keeps its
     * wide-range format.
     */
    fun getSafeConfig(inBitmap: Bitmap): Bitmap.Config {
        var safeConfig = Bitmap.Config.ARGB_8888

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Bitmap.Config.RGBA_F16 == inBitmap.getConfig()) {
                safeConfig = Bitmap.Config.RGBA_F16
            }
        }
        return safeConfig
    }

    /**
     * Only the radius is compared, matching hashCode and the disk cache key.
     */
    override fun equals(other: Any?): Boolean {
        return other is BottomRoundCornerTransform && roundingRadius == other.roundingRadius
    }

    override fun hashCode(): Int {
        return Util.hashCode(
                CACHE_ID.hashCode(),
                Util.hashCode(roundingRadius)
        )
    }

    /**
     * Fails with an exception when the radius is zero or negative, before any pool allocation
     * takes place.
     */
    override fun transform(pool: BitmapPool, inBitmap: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        Preconditions.checkArgument(
                this.roundingRadius > 0,
                "roundingRadius must be greater than 0.")

        val safeConfig = getSafeConfig(inBitmap)

        val toTransform = convertToSafeBitmap(pool, inBitmap)

        val result = pool.get(toTransform.width, toTransform.height, safeConfig)
        result.setHasAlpha(true)

        val shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

        val paint = Paint()
        paint.isAntiAlias = true
        paint.shader = shader

        val rect = RectF(0F, 0F, result.getWidth().toFloat(), result.getHeight().toFloat())

        val canvas = Canvas(result)
        // CLEAR mode ignores the source color, so the whole result becomes transparent before the
        // image is painted onto it.
        canvas.drawColor(WwUtil.APPLICATION_CONTEXT.resources.getColor(ColorRes18.clearBackground), PorterDuff.Mode.CLEAR)

        // draw a rounded rect
        canvas.drawRoundRect(rect, roundingRadius.toFloat(), roundingRadius.toFloat(), paint)
        // square off the top-left corner
        canvas.drawRect(0F, 0F, roundingRadius.toFloat(), roundingRadius.toFloat(), paint)
        // square off the top-right corner
        canvas.drawRect(rect.width() - roundingRadius, 0F, rect.width(), roundingRadius.toFloat(), paint)

        // Detaches the canvas so it no longer refers to the pooled result.
        canvas.setBitmap(null)

        // Only a copy made by convertToSafeBitmap goes back to the pool; the caller's bitmap is
        // left alone.
        if (toTransform != inBitmap) {
            pool.put(toTransform)
        }
        return result
    }

    /**
     * Writes the ID bytes and then the radius as 4 big-endian bytes, so radius 10 adds 00 00 00
     * 0A.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(CACHE_ID_BYTES)
        messageDigest.update(ByteBuffer.allocate(4).putInt(roundingRadius).array())
    }
}
