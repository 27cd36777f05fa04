/*
 * Wraps an integer length measured in density-independent pixels (dp).
 */
package unnamed

import androidx.annotation.Dimension

internal data class DpValue(@Dimension(unit = Dimension.DP) val dpValue: Int)
