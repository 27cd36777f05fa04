package unnamed

import androidx.annotation.VisibleForTesting

/**
 * A [ViewportHint] together with the generation id it belongs to.
 */
@VisibleForTesting
internal data class GenerationalViewportHint(
    val generationId: Int,
    val hint: DataSourceRef
)
