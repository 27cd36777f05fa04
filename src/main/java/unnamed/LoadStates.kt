/*
 * Immutable triple of LoadState values, one per paging LoadType. get reads by type, and
 * modifyState returns a copy with only that slot replaced. IDLE sets all three to
 * NotLoading.INCOMPLETE.
 */
package unnamed

import androidx.paging.LoadType

/**
 * This class holds a [LoadState] for each [LoadType].
 */
public data class LoadStates(
    public val refresh: LoadState,
    public val prepend: LoadState,
    public val append: LoadState
) {

    public operator fun get(type: LoadType): LoadState =
        when (type) {
            LoadType.REFRESH -> refresh
            LoadType.PREPEND -> prepend
            LoadType.APPEND -> append
        }

    /**
     * For example, IDLE.modifyState(APPEND, s) keeps refresh and prepend INCOMPLETE and sets only
     * append to s.
     */
    public fun modifyState(type: LoadType, state: LoadState): LoadStates =
        when (type) {
            LoadType.REFRESH -> copy(refresh = state)
            LoadType.PREPEND -> copy(prepend = state)
            LoadType.APPEND -> copy(append = state)
        }

    public companion object {
        public val IDLE: LoadStates =
            LoadStates(LoadState.NotLoading.INCOMPLETE, LoadState.NotLoading.INCOMPLETE, LoadState.NotLoading.INCOMPLETE)
    }
}
