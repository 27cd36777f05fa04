/*
 * Immutable value pairing an index with its color and alpha differences.
 */
package unnamed

data class RecordColor(
        val index: Int,
        val colorDiff: Double,
        val alphaDiff: Int
)
