/*
 * Wraps WindowMetricsCalculator.getOrCreate; @JvmStatic lets Java call it without the object
 * instance.
 */
package unnamed

import androidx.window.layout.WindowMetricsCalculator

/**
 * Provide WindowMetrics
 */
object WindowMetricsProvider {

    @JvmStatic
    fun getCalculator(): WindowMetricsCalculator {
        return WindowMetricsCalculator.getOrCreate()
    }
}
