/*
 * Shared, mutable millisecond timing values for the whole process, all starting at zero.
 */
package unnamed

object TimingStats {

    var startMillis = 0L

    var endMillis = 0L

    var elapsedMillis = 0L

    var peakMillis = 0L

    var minMillis = 0L

    var maxMillis = 0L

}
