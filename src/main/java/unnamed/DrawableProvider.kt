/*
 * Keyed source of a drawable that is loaded in a suspend call at a requested size and may be null.
 */
package unnamed

import android.graphics.drawable.Drawable

interface DrawableProvider {
    val key: String
    suspend fun loadDrawable(size: Int): Drawable?
}
