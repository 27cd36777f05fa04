/*
 * Turns a theme index into its ChatDrawables2 icon and loads that icon through ResourcesCompat.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat

object ThemeIconResolver {
    fun resolveIcon(context: Context, index: Int): Drawable? {
        // Indices 0 to 9 map one-to-one onto themeIcon0 to themeIcon9. Any other index, such as -1
        // or 10, falls back to themeIcon0.
        val iconId = when (index) {
            0 -> {
                ChatDrawables2.themeIcon0
            }
            1 -> {
                ChatDrawables2.themeIcon1
            }
            2 -> {
                ChatDrawables2.themeIcon2
            }
            3 -> {
                ChatDrawables2.themeIcon3
            }
            4 -> {
                ChatDrawables2.themeIcon4
            }
            5 -> {
                ChatDrawables2.themeIcon5
            }
            6 -> {
                ChatDrawables2.themeIcon6
            }
            7 -> {
                ChatDrawables2.themeIcon7
            }
            8 -> {
                ChatDrawables2.themeIcon8
            }
            9 -> {
                ChatDrawables2.themeIcon9
            }
            else -> {
                ChatDrawables2.themeIcon0
            }
        }
        // The drawable is loaded with no theme applied.
        return ResourcesCompat.getDrawable(context.resources, iconId, null)
    }
}
