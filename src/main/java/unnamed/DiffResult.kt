/*
 * Pairs a DiffUtil result with a flag telling whether anything changed.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

class DiffResult internal constructor(
    val diff: DiffUtil.DiffResult,
    val changed: Boolean
)
