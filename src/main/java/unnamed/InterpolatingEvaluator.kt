/*
 * TypeEvaluator with default linear interpolation helpers: start plus (end minus start) times
 * fraction.
 */
package unnamed

import android.animation.TypeEvaluator

import kotlin.math.roundToInt

interface InterpolatingEvaluator<T> : TypeEvaluator<T> {
    fun lerpInt(startValue: Int,
                endValue: Int,
                fraction: Float): Int {
        // Example: start 10, end 20, fraction 0.25 gives 12.5, which rounds to 13.
        return (startValue + (endValue - startValue) * fraction).roundToInt()
    }

    fun lerpFloat(startValue: Float,
                  endValue: Float,
                  fraction: Float): Float {
        return startValue + (endValue - startValue) * fraction
    }
}
