/*
 * Interpolates between two packed ARGB colour integers for Android animations, blending each 8-bit
 * channel linearly by the animation fraction; one shared instance is exposed through the companion
 * object.
 */
package unnamed

import android.animation.TypeEvaluator
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

class ArgbEvaluator2: TypeEvaluator<Int> {

    companion object {
        @JvmField
        val instance: ArgbEvaluator2 = ArgbEvaluator2();

        @JvmStatic
        fun getInstance(): ArgbEvaluator2{
            return instance;
        }
    }

    override fun evaluate(fraction: Float, startValue: Int?, endValue: Int?): Int {
        val startInt = startValue as Int
        val startA = (startInt shr 24) and 0xff
        val startR = (startInt shr 16) and 0xff
        val startG = (startInt shr 8) and 0xff
        val startB = startInt and 0xff

        val endInt = endValue as Int
        val endA = (endInt shr 24) and 0xff
        val endR = (endInt shr 16) and 0xff
        val endG = (endInt shr 8) and 0xff
        val endB = endInt and 0xff

        // Each scaled channel difference is truncated toward zero: start red 0, end red 255 and
        // fraction 0.5 give 0 + 127 = 127.
        return (startA + (fraction * (endA - startA)).toInt() shl 24) or
                (startR + (fraction * (endR - startR)).toInt() shl 16) or
                (startG + (fraction * (endG - startG)).toInt() shl 8) or
                startB + (fraction * (endB - startB)).toInt()
    }
}
