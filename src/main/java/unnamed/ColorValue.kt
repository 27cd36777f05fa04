/*
 * Wraps one packed ARGB color int as a value with equality.
 */
package unnamed

import androidx.annotation.ColorInt

data class ColorValue(@ColorInt val colorValue : Int)
