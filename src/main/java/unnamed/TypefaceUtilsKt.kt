/*
 * Context extension that loads a font resource through ResourcesCompat and returns a nullable
 * Typeface.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

fun Context.loadTypeface(@FontRes fontResId: Int): Typeface? {
    return ResourcesCompat.getFont(this, fontResId)
}
