/*
 * Contract for anything that can supply a BitmapDrawable on demand.
 */
package unnamed

import android.graphics.drawable.BitmapDrawable

interface DrawableProvider2 {
    fun getDrawable(): BitmapDrawable
}
