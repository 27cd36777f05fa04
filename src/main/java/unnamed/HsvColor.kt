/*
 * Holds an HSV color and measures how far apart two colors are by placing each one as a point in a
 * cone.
 */
package unnamed

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class HsvColor(val hue: Float, val saturation: Float, val value: Float) {
    companion object {
        /**
         * Scale factors: the radius uses sin 30° × 100 = 50, and the height uses cos 30° × 100 ≈
         * 86.6.
         */
        private val SIN_30_SCALED = sin(PI / 6) * 100
        private val COS_30_SCALED = cos(PI / 6) * 100
        /**
         * 把 HSV 颜色映射到圆锥体空间中的坐标，返回两个颜色之间的欧氏距离
         */
        fun distance(hsv1: HsvColor, hsv2: HsvColor): Double {
            // Hue is taken in degrees and converted to radians. x and y scale with value times
            // saturation, so at value 0 every hue lands on the same point.
            val x1 = SIN_30_SCALED * hsv1.value * hsv1.saturation * cos(hsv1.hue / 180f * PI)
            val y1 = SIN_30_SCALED * hsv1.value * hsv1.saturation * sin(hsv1.hue / 180f * PI)
            // z is 0 at full value and about 86.6 at value 0, so white (s=0, v=1) and black (v=0)
            // are about 86.6 apart.
            val z1 = COS_30_SCALED * (1 - hsv1.value)

            val x2 = SIN_30_SCALED * hsv2.value * hsv2.saturation * cos(hsv2.hue / 180f * PI)
            val y2 = SIN_30_SCALED * hsv2.value * hsv2.saturation * sin(hsv2.hue / 180f * PI)
            val z2 = COS_30_SCALED * (1 - hsv2.value)
            return sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2) + (z1 - z2) * (z1 - z2))
        }
    }
}
