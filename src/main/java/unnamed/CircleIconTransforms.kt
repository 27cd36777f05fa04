/*
 * A Glide bitmap transformation that passes each bitmap to AvatarBitmapHelper.createCircleBitmap
 * with circleWidth and 1, ignoring the pool and the requested size. Equality, hash and disk cache
 * key all depend on circleWidth alone, so Glide treats instances with equal widths as the same
 * transformation.
 */
package unnamed

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.ByteBuffer
import java.security.MessageDigest

internal class CircleIconTransforms(val circleWidth: Int) : BitmapTransformation() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CircleIconTransforms

        if (circleWidth != other.circleWidth) return false

        return true
    }

    override fun hashCode(): Int {
        return circleWidth
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val result = AvatarBitmapHelper.createCircleBitmap(toTransform, circleWidth, 1)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(javaClass.name.toByteArray(Charsets.UTF_8))
        // Four bytes of the width follow the class name, so each width gets its own cache entry.
        messageDigest.update(ByteBuffer.allocate(4).putInt(circleWidth).array())
    }
}
