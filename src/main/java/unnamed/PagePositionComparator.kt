package unnamed

import androidx.paging.LoadType

/**
 * @return `true` if `this` [GenerationalViewportHint] is more recent than
 * [previous] for the given [loadType].
 */
internal fun GenerationalViewportHint.isNewerThan(
    previous: GenerationalViewportHint,
    loadType: LoadType,
) =
    when {
        // The generation id decides first; the load-state comparison for loadType decides only
        // when both hints share a generation.
        generationId > previous.generationId -> {
            // If generationIds are different, then the hint with the highest
            // generationId is the most recent.
            true
        }
        generationId < previous.generationId -> {
            false
        }
        else ->
            LoadStateUtils.isLoadStateChanged(
                hint,
                previous.hint,
                loadType
            )
    }
